/*
 * builder(content) returns a Builder holding the colours and the side length. into() encodes the
 * text with QRCodeWriter, paints each matrix cell in the code or background colour, and sets the
 * resulting bitmap on the ImageView. The defaults are a white background, black code and 800
 * pixels per side.
 */
package com.cylero.news.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码图片（zxing 编码）
 */
public class RxQRCode {

    public static Builder builder(String content) {
        return new Builder(content);
    }

    public static class Builder {

        private final String content;
        private int backColor = 0xFFFFFFFF;
        private int codeColor = 0xFF000000;
        /**
         * The bitmap is square, codeSide pixels each way; the default of 800 needs an int array of
         * 640000 entries.
         */
        private int codeSide = 800;

        private Builder(String content) {
            this.content = content;
        }

        public Builder backColor(int backColor) {
            this.backColor = backColor;
            return this;
        }

        public Builder codeColor(int codeColor) {
            this.codeColor = codeColor;
            return this;
        }

        public Builder codeSide(int codeSide) {
            this.codeSide = codeSide;
            return this;
        }

        public void into(ImageView imageView) {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // UTF-8 lets non-ASCII text such as Chinese be encoded. MARGIN 1 keeps a quiet zone
            // one module wide.
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix;
            try {
                matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, codeSide, codeSide, hints);
            } catch (WriterException e) {
                // An encoding failure comes out as an unchecked IllegalArgumentException, so
                // callers need no try block.
                throw new IllegalArgumentException(e);
            }
            // Pixels are stored row by row: cell (x, y) sits at y * codeSide + x, which matches
            // createBitmap with a stride of codeSide.
            int[] pixels = new int[codeSide * codeSide];
            for (int y = 0; y < codeSide; y++) {
                for (int x = 0; x < codeSide; x++) {
                    pixels[y * codeSide + x] = matrix.get(x, y) ? codeColor : backColor;
                }
            }
            imageView.setImageBitmap(Bitmap.createBitmap(pixels, codeSide, codeSide, Bitmap.Config.ARGB_8888));
        }
    }
}

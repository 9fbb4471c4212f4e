/*
 * Builds styled text segment by segment. getBuilder starts the first segment, and each setXxx
 * queues a span for the current segment. append and into flush that segment and its spans into one
 * SpannableStringBuilder, and into must come last because it shows the combined text in the
 * TextView.
 */
package com.cylero.news.utils;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼接多段文字；setXxx 作用于最近一次 getBuilder/append 的那一段
 */
public class RxTextTool {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {

        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        /**
         * The segment waiting to be flushed; its styles wait in spans until flush runs.
         */
        private CharSequence text;
        private final List<Object> spans = new ArrayList<>();

        private Builder(CharSequence text) {
            this.text = text;
        }

        public Builder setForegroundColor(int color) {
            spans.add(new ForegroundColorSpan(color));
            return this;
        }

        public Builder setProportion(float proportion) {
            spans.add(new RelativeSizeSpan(proportion));
            return this;
        }

        public Builder setBold() {
            spans.add(new StyleSpan(Typeface.BOLD));
            return this;
        }

        public Builder setUnderline() {
            spans.add(new UnderlineSpan());
            return this;
        }

        public Builder setAlign(Layout.Alignment align) {
            spans.add(new AlignmentSpan.Standard(align));
            return this;
        }

        public Builder append(CharSequence text) {
            flush();
            this.text = text;
            return this;
        }

        public void into(TextView textView) {
            flush();
            textView.setText(builder);
        }

        /**
         * Each span covers exactly the text just appended. SPAN_EXCLUSIVE_EXCLUSIVE keeps it from
         * spreading onto later segments. Example: after "Total " comes "99", so a colour set for
         * "99" covers indices 6 to 8.
         */
        private void flush() {
            int start = builder.length();
            builder.append(text);
            // An empty segment gets no spans, but the list is still cleared so its styles do not
            // carry over to the next segment.
            if (builder.length() > start) {
                for (Object span : spans) {
                    builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            spans.clear();
        }
    }
}

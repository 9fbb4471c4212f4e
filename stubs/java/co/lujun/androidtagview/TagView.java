/*
 * Builds a centred TextView with a rounded, bordered background whose fill changes while pressed;
 * the colors array must hold at least four entries.
 */
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.widget.TextView;

/** Stand-in for AndroidTagView's TagView: a rounded label. */
public class TagView extends TextView {

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onSelectedTagDrag(int position, String text);

        void onTagCrossClick(int position);
    }

    /** colors: background, border, text, background while pressed. */
    public TagView(Context context, String text, int[] colors) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        setText(text);
        setGravity(Gravity.CENTER);
        setTextColor(colors[2]);
        setPadding((int) (10 * density), (int) (5 * density), (int) (10 * density), (int) (5 * density));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, shape(colors[3], colors[1], density));
        background.addState(new int[]{}, shape(colors[0], colors[1], density));
        setBackground(background);
    }

    private static GradientDrawable shape(int fill, int border, float density) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(fill);
        shape.setStroke((int) density, border);
        shape.setCornerRadius(15 * density);
        return shape;
    }
}

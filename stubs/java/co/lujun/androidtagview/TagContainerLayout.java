/*
 * Each setTags call rebuilds one TagView per string, 6dp apart in wrapping rows, and forwards
 * click and long click with the tag's position and text; a colors list needs one entry per tag.
 */
package co.lujun.androidtagview;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.internal.FlowLayout;

import java.util.List;

/** Stand-in for AndroidTagView's TagContainerLayout: tags laid out in rows that wrap (material's FlowLayout). */
public class TagContainerLayout extends FlowLayout {
    private static final int[] DEFAULT_COLORS = {0xFFF2F2F2, 0xFFDDDDDD, 0xFF666666, 0xFFDDDDDD};
    private TagView.OnTagClickListener mOnTagClickListener;

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int spacing = (int) (6 * getResources().getDisplayMetrics().density);
        setItemSpacing(spacing);
        setLineSpacing(spacing);
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setTags(List<String> tags) {
        setTags(tags, null);
    }

    /** colors: one array per tag, as TagView takes it. */
    public void setTags(List<String> tags, List<int[]> colors) {
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            int position = i;
            String text = tags.get(i);
            TagView tagView = new TagView(getContext(), text, colors == null ? DEFAULT_COLORS : colors.get(i));
            tagView.setOnClickListener(v -> {
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(position, text);
                }
            });
            tagView.setOnLongClickListener(v -> {
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagLongClick(position, text);
                }
                return true;
            });
            addView(tagView);
        }
    }
}

package com.tomergoldst.tooltips;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for com.tomergoldst.tooltips ToolTipsManager (not served by the registry): shows each
 * tip as a text view added to its root layout next to its anchor, keeps it under the anchor's id
 * and removes it when tapped or dismissed.
 */
public class ToolTipsManager {

    private final Map<Integer, View> shown = new HashMap<>();

    public View show(ToolTip tip) {
        TextView view = new TextView(tip.context);
        view.setText(tip.message);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(tip.backgroundColor);
        view.setPadding(16, 8, 16, 8);
        view.setGravity(tip.gravity == 1 ? Gravity.START : tip.gravity == 2 ? Gravity.END : Gravity.CENTER_HORIZONTAL);
        tip.root.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] anchor = new int[2], root = new int[2];
        tip.anchor.getLocationInWindow(anchor);
        tip.root.getLocationInWindow(root);
        float x = anchor[0] - root[0], y = anchor[1] - root[1];
        int w = view.getMeasuredWidth(), h = view.getMeasuredHeight();
        if (tip.position == 0 || tip.position == 1) {
            y += tip.position == 0 ? -h : tip.anchor.getHeight();
            x += tip.align == 1 ? 0 : tip.align == 2 ? tip.anchor.getWidth() - w : (tip.anchor.getWidth() - w) / 2f;
        } else {
            x += tip.position == 2 ? -w : tip.anchor.getWidth();
            y += tip.align == 1 ? 0 : tip.align == 2 ? tip.anchor.getHeight() - h : (tip.anchor.getHeight() - h) / 2f;
        }
        view.setX(x);
        view.setY(y);
        int id = tip.anchor.getId();
        view.setOnClickListener(v -> dismiss(id));
        shown.put(id, view);
        return view;
    }

    public View find(Integer id) {
        return shown.get(id);
    }

    public void dismissAll() {
        for (Integer id : shown.keySet().toArray(new Integer[0])) dismiss(id);
    }

    private void dismiss(int id) {
        View view = shown.remove(id);
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}

package com.tomergoldst.tooltips;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for com.tomergoldst.tooltips ToolTip (not served by the registry): what a tip shows and
 * where. position puts it above (0), below (1), left of (2) or right of (3) the anchor; align
 * lines it up with the anchor's centre (0), start (1) or end (2); gravity sets its text the same
 * way.
 */
public class ToolTip {

    final Context context;
    final View anchor;
    final ViewGroup root;
    final String message;
    final int position, align, gravity, backgroundColor;

    private ToolTip(Builder builder) {
        context = builder.context;
        anchor = builder.anchor;
        root = builder.root;
        message = builder.message;
        position = builder.position;
        align = builder.align;
        gravity = builder.gravity;
        backgroundColor = builder.backgroundColor;
    }

    public static class Builder {
        private final Context context;
        private final View anchor;
        private final ViewGroup root;
        private final String message;
        private final int position;
        private int align, gravity, backgroundColor = 0xFF444444;

        public Builder(Context context, View anchor, ViewGroup root, String message, int position) {
            this.context = context;
            this.anchor = anchor;
            this.root = root;
            this.message = message;
            this.position = position;
        }

        public Builder setAlign(int align) {
            this.align = align;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public ToolTip build() {
            return new ToolTip(this);
        }
    }
}

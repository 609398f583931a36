// Stand-in for MaterialNumberPicker (biz.kasual:materialnumberpicker), not the real library: a
// framework NumberPicker configured by a Builder. The separator colour is not drawn.
package biz.kasual.materialnumberpicker;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.NumberPicker;

public class MaterialNumberPicker extends NumberPicker {

    public MaterialNumberPicker(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private int minValue, maxValue, defaultValue, backgroundColor, textColor;
        private float textSize;
        private boolean focusable = true, wrapSelectorWheel = true, hasBackground, hasTextColor;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder minValue(int minValue) { this.minValue = minValue; return this; }

        public Builder maxValue(int maxValue) { this.maxValue = maxValue; return this; }

        public Builder defaultValue(int defaultValue) { this.defaultValue = defaultValue; return this; }

        public Builder backgroundColor(int color) { backgroundColor = color; hasBackground = true; return this; }

        /**
         * In this stub the separator colour is ignored and the picker keeps its default divider,
         * unlike the library, which tints the divider with this colour.
         */
        public Builder separatorColor(int color) { return this; }

        public Builder textColor(int color) { textColor = color; hasTextColor = true; return this; }

        public Builder textSize(float textSize) { this.textSize = textSize; return this; }

        public Builder enableFocusability(boolean focusable) { this.focusable = focusable; return this; }

        public Builder wrapSelectorWheel(boolean wrap) { wrapSelectorWheel = wrap; return this; }

        public MaterialNumberPicker build() {
            MaterialNumberPicker picker = new MaterialNumberPicker(context);
            picker.setMinValue(minValue);
            picker.setMaxValue(maxValue);
            picker.setValue(defaultValue);
            picker.setWrapSelectorWheel(wrapSelectorWheel);
            if (!focusable) picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            if (hasBackground) picker.setBackgroundColor(backgroundColor);
            if (hasTextColor) picker.setTextColor(textColor);
            if (textSize > 0) picker.setTextSize(textSize * context.getResources().getDisplayMetrics().scaledDensity);
            return picker;
        }
    }
}

package text;

import ui.label.StyledLabel;

/**
 * Stand-in for the 2D engine's counting label: shows prefix, number and postfix. setValue/addValue
 * set the value; the shown number counts toward it frame by frame.
 */
public class TextLabel extends StyledLabel {
    private final String prefix;
    private final String postfix;
    private int value;
    private int shown;

    public TextLabel(Font font) {
        this(font, "");
    }

    public TextLabel(Font font, String prefix) {
        this(font, prefix, "", 0);
    }

    public TextLabel(Font font, String prefix, float margin) {
        this(font, prefix, "", margin);
    }

    public TextLabel(Font font, String prefix, String postfix, float margin) {
        super(font, prefix + 0 + postfix);
        this.prefix = prefix;
        this.postfix = postfix;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void addValue(int amount) {
        value += amount;
    }

    public int getValue() {
        return value;
    }

    public void animateTo(int value) {
        setValue(value);
    }

    /** Sets value and shown number at once. */
    @Override
    public void setCount(int value) {
        this.value = value;
        shown = value;
        setText(prefix + shown + postfix);
    }

    @Override
    public int getCount() {
        return value;
    }

    public void setDigits(int value) {
        setCount(value);
    }

    public int getShownValue() {
        return shown;
    }

    public int getDisplayedValue() {
        return shown;
    }

    public void setFontScale(float scale) {
        setScale(scale);
    }

    public void setAnchor(float x, float y) {
        setScaleCenter(x, y);
    }

    public float getWidthScaled() {
        return getScaledWidth();
    }

    public float getHeightScaled() {
        return getScaledHeight();
    }

    @Override
    protected void update(float dt) {
        super.update(dt);
        if (shown != value) {
            int step = Math.max(1, (int) (Math.abs(value - shown) * Math.min(1, dt * 4)));
            shown = shown < value ? Math.min(value, shown + step) : Math.max(value, shown - step);
            setText(prefix + shown + postfix);
        }
    }
}

package com.lw.xiaocheng;

public final   class Styleable{
    public static final int[] CircleImageView = {
            2130771968, 2130771969
    };
    /**
     * Offsets index into the CircleImageView array above: width at 0, color at 1.
     */
    public static final int CircleImageView_border_color = 1;
    public static final int CircleImageView_border_width = 0;
    public static final int[] RoundImageView = {
            2130771970, 2130771971
    };
    /**
     * Offset into RoundImageView; must stay in step with the array order above.
     */
    public static final int RoundImageView_borderRadius = 0;
    /**
     * <p>This symbol is the offset where the {@link com/lw/xiaocheng/R.attr#type}
     * attribute's value can be found in the {@link #RoundImageView} array.
     */
    public static final int RoundImageView_type = 1;
}

/*
 * Represents an SVG length as a number plus a unit code and converts it to pixels. Unit codes 1 to
 * 9 print as px, em, ex, in, cm, mm, pt, pc and percent. Absolute units convert at 96 pixels per
 * inch, and em and ex use the text size of the renderer's paint. Percent resolves against the
 * renderer state's view box, falling back to its viewport. resolveWidth, resolveHeight and
 * resolveAgainst handle percent themselves and pass every other unit to resolveFontBased.
 */
package unnamed;

public final class Length implements Cloneable {
    public final float value;
    /**
     * Raw unit code as printed by toString. Code 9 (percent) is compared directly, while the other
     * paths map the code through JsonHelper.toIndex first.
     */
    public final int unit;

    /**
     * Defaults the unit to 1, which toString prints as px.
     */
    public Length(float value) {
        this.value = value;
        unit = 1;
    }

    public final float resolveWidth(SvgRenderer handler) {
        if (this.unit == 9) {
            RenderState state = (RenderState) handler.state;
            Box metrics = state.viewBox;
            // Falls back to the viewport when no view box is set. With neither, the percentage
            // number itself is returned unchanged.
            if (metrics == null) {
                metrics = state.viewPort;
            }
            float value = this.value;
            if (metrics == null) {
                return value;
            }
            float width = metrics.width;
            float height = metrics.height;
            // Percentages resolve against the normalized diagonal unless the box is square
            return value * (width != height ? (float) (Math.sqrt(height * height + width * width) / 1.414213562373095) : width) / 100.0F;
        }
        return resolveFontBased(handler);
    }

    public final float resolveAgainst(SvgRenderer handler, float base) {
        if (unit == 9) {
            // Percent of the caller's base, for example 50 percent of 80 gives 40. No renderer
            // state is read for this unit.
            return value * base / 100.0F;
        }
        return resolveFontBased(handler);
    }

    public final float toPixels() {
        // Index cases 3 to 7 scale by 96 pixels per inch over 1, 2.54, 25.4, 72 and 6. Index 0 and
        // every other index, including the font-based and percent ones, return the number
        // unchanged.
        int unitIndex = JsonHelper.toIndex(unit);
        float value = this.value;
        if (unitIndex != 0) {
            if (unitIndex != 3) {
                float numerator;
                float divisor;
                if (unitIndex != 4) {
                    if (unitIndex != 5) {
                        if (unitIndex != 6) {
                            if (unitIndex != 7) {
                                return value;
                            }
                            // For example, 3 at index 7 gives 3 * 96 / 6 = 48.
                            numerator = value * 96.0F;
                            divisor = 6.0F;
                        } else {
                            numerator = value * 96.0F;
                            divisor = 72.0F;
                        }
                    } else {
                        numerator = value * 96.0F;
                        divisor = 25.4F;
                    }
                } else {
                    numerator = value * 96.0F;
                    divisor = 2.54F;
                }
                return numerator / divisor;
            }
            value *= 96.0F;
        }
        return value;
    }

    public final float resolveFontBased(SvgRenderer handler) {
        int unitIndex = JsonHelper.toIndex(this.unit);
        float value = this.value;
        float textSize;
        switch (unitIndex) {
            case 1:
                // Index 1 multiplies by the full text size and index 2 by half of it. With a
                // 16-pixel text size, 2 at index 2 gives 16.
                textSize = ((RenderState) handler.state).paint.getTextSize();
                break;
            case 2:
                textSize = ((RenderState) handler.state).paint.getTextSize() / 2.0F;
                break;
            case 3:
                {
                    // Only forces a NullPointerException on a null renderer. The result of this
                    // case does not depend on it.
                    handler.getClass();
                    return value * 96.0F;
                }
            case 4:
                {
                    handler.getClass();
                    return value * 96.0F / 2.54F;
                }
            case 5:
                {
                    handler.getClass();
                    return value * 96.0F / 25.4F;
                }
            case 6:
                {
                    handler.getClass();
                    // For example, 12 at index 6 gives 12 * 96 / 72 = 16.
                    return value * 96.0F / 72.0F;
                }
            case 7:
                {
                    handler.getClass();
                    return value * 96.0F / 6.0F;
                }
            case 8:
                {
                    RenderState state = (RenderState) handler.state;
                    Box metrics = state.viewBox;
                    if (metrics == null) {
                        metrics = state.viewPort;
                    }
                    if (metrics == null) {
                        return value;
                    }
                    // Index 8 takes a percentage of the box width, with the same fallback from
                    // view box to viewport.
                    return value * metrics.width / 100.0F;
                }
            default:
                return value;
        }
        return textSize * value;
    }

    public final float resolveHeight(SvgRenderer handler) {
        if (this.unit == 9) {
            RenderState state = (RenderState) handler.state;
            Box metrics = state.viewBox;
            if (metrics == null) {
                metrics = state.viewPort;
            }
            float value = this.value;
            if (metrics == null) {
                return value;
            }
            // Percent of the box height only, with no diagonal scaling as in resolveWidth.
            return value * metrics.height / 100.0F;
        }
        return resolveFontBased(handler);
    }

    public final boolean isNegative() {
        // NaN and -0.0 both give false.
        return value < 0.0F;
    }

    public final boolean isZero() {
        // -0.0 also counts as zero, because float == treats it as equal to 0.0.
        return value == 0.0F;
    }

    @Override
    public final String toString() {
        // Prints the float and then the unit name with no space, so Length(12, 7) gives "12.0pt".
        // An unknown code gives the suffix "null".
        StringBuilder builder = new StringBuilder().append(String.valueOf(value));
        String suffix;
        switch (unit) {
            case 1:
                suffix = "px";
                break;
            case 2:
                suffix = "em";
                break;
            case 3:
                suffix = "ex";
                break;
            case 4:
                suffix = "in";
                break;
            case 5:
                suffix = "cm";
                break;
            case 6:
                suffix = "mm";
                break;
            case 7:
                suffix = "pt";
                break;
            case 8:
                suffix = "pc";
                break;
            case 9:
                suffix = "percent";
                break;
            default:
                suffix = "null";
                break;
        }
        return builder.append(suffix).toString();
    }

    /**
     * The unit code is stored without any range check.
     */
    public Length(float value, int unit) {
        this.value = value;
        this.unit = unit;
    }
}

/*
 * Declares, under the same names and values as ResourceIds, the notification and notify_panel
 * constants and abc_vector_test, as a separate final class with no methods.
 */
package app.resources.vector;

public final class VectorResourceIds {
    public static final int notification_action_background = 2131165404;
    public static final int notification_bg = 2131165405;
    public static final int notification_bg_low = 2131165406;
    public static final int notification_bg_low_normal = 2131165407;
    public static final int notification_bg_low_pressed = 2131165408;
    public static final int notification_bg_normal = 2131165409;
    public static final int notification_bg_normal_pressed = 2131165410;
    public static final int notification_icon_background = 2131165411;
    public static final int notification_template_icon_bg = 2131165412;
    public static final int notification_template_icon_low_bg = 2131165413;
    public static final int notification_tile_bg = 2131165414;

    public static final int notify_panel_notification_icon_bg = 2131165415;
    /**
     * This blank final gets 2131165275 in the static block, so unlike the inline fields above it
     * is read at run time and cannot label a switch case.
     */
    public static final int abc_vector_test;

    static {
        abc_vector_test = 2131165275;
    }
}

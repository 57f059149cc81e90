/*
 * Maps string resource names to integer identifiers that Android code passes to resource lookups
 * in place of the strings themselves. Every member is a static int field, so callers read the
 * values straight off the class without creating an instance.
 */
package com.bumptech.glide;

public final class R$string {
    /**
     * These fields are not final, so they are not compile-time constants; each read returns
     * whatever number is currently stored.
     */
    public static int abc_action_bar_home_description = 2131755012;
    public static int abc_action_bar_up_description = 2131755013;
    public static int abc_action_menu_overflow_description = 2131755014;
    public static int abc_action_mode_done = 2131755015;
    public static int abc_activity_chooser_view_see_all = 2131755016;
    public static int abc_activitychooserview_choose_application = 2131755017;
    public static int abc_capital_off = 2131755018;
    public static int abc_capital_on = 2131755019;
    public static int abc_menu_alt_shortcut_label = 2131755020;
    public static int abc_menu_ctrl_shortcut_label = 2131755021;
    public static int abc_menu_delete_shortcut_label = 2131755022;
    public static int abc_menu_enter_shortcut_label = 2131755023;
    public static int abc_menu_function_shortcut_label = 2131755024;
    public static int abc_menu_meta_shortcut_label = 2131755025;
    public static int abc_menu_shift_shortcut_label = 2131755026;
    public static int abc_menu_space_shortcut_label = 2131755027;
    public static int abc_menu_sym_shortcut_label = 2131755028;
    public static int abc_prepend_shortcut_label = 2131755029;
    /**
     * The values skip numbers between neighbours here, for example 2131755029 jumps to 2131755033.
     */
    public static int abc_searchview_description_search = 2131755033;
    public static int abc_searchview_description_voice = 2131755035;
    public static int abc_toolbar_collapse_description = 2131755038;
    public static int search_menu_title = 2131755393;
    public static int status_bar_notification_info_overflow = 2131755411;
    /**
     * These fields fill the gaps left above, so declaration order does not follow numeric order
     * and code should not rely on it.
     */
    public static int abc_search_hint = 2131755030;
    public static int abc_searchview_description_clear = 2131755031;
    public static int abc_searchview_description_query = 2131755032;
    public static int abc_searchview_description_submit = 2131755034;
    public static int abc_shareactionprovider_share_with = 2131755036;
    public static int abc_shareactionprovider_share_with_application = 2131755037;

    /**
     * The private constructor keeps the class from being instantiated, leaving it only as a holder
     * for the static fields.
     */
    private R$string() {
    }
}

/*
 * Holds named integer constants in two groups: abc_ names plus two unprefixed ones, then five
 * rta_dialog_ names for cancel, message, no, ok and title. The class has no logic, and each name
 * keeps the literal value written beside it.
 */
package app.rating;

public final class ResourceStrings {
	/**
	 * Each field is a static final int with a literal value, so it is a compile-time constant.
	 * Code that reads it gets the number copied in and must be recompiled when a value here
	 * changes.
	 */
	public static final int abc_action_bar_home_description = 2131820544;
	public static final int abc_action_bar_up_description = 2131820545;
	public static final int abc_action_menu_overflow_description = 2131820546;
	public static final int abc_action_mode_done = 2131820547;
	public static final int abc_activity_chooser_view_see_all = 2131820548;
	public static final int abc_activitychooserview_choose_application = 2131820549;
	public static final int abc_capital_off = 2131820550;
	public static final int abc_capital_on = 2131820551;
	public static final int abc_search_hint = 2131820562;
	public static final int abc_searchview_description_clear = 2131820563;
	public static final int abc_searchview_description_query = 2131820564;
	public static final int abc_searchview_description_search = 2131820565;
	public static final int abc_searchview_description_submit = 2131820566;
	public static final int abc_searchview_description_voice = 2131820567;
	public static final int abc_shareactionprovider_share_with = 2131820568;
	public static final int abc_shareactionprovider_share_with_application = 2131820569;
	public static final int abc_toolbar_collapse_description = 2131820570;
	public static final int search_menu_title = 2131820643;
	public static final int status_bar_notification_info_overflow = 2131820648;

	/**
	 * Second group: the five rta_dialog_ constants, each with its own fixed value.
	 */
	public static final int rta_dialog_cancel = 2131820638;
	public static final int rta_dialog_message = 2131820639;
	public static final int rta_dialog_no = 2131820640;
	public static final int rta_dialog_ok = 2131820641;
	public static final int rta_dialog_title = 2131820642;
}

package com.elmetra.uv.sensor;

public final class R {
	public static final class id {
		public static final int buttonMeasure = 0x7f0b0009;
		public static final int dayTextView = 0x7f0b0000;
		public static final int historyLayout = 0x7f0b0001;
		public static final int imageViewDownArrow = 0x7f0b0005;
		public static final int imageViewHistoryArrow = 0x7f0b000d;
		public static final int imageViewHistorySun = 0x7f0b0010;
		public static final int imageViewPrecautions = 0x7f0b0008;
		public static final int imageViewScale = 0x7f0b0006;
		public static final int imageViewSun = 0x7f0b0002;
		public static final int instructions = 0x7f0b0014;
		public static final int layoutPrecautions = 0x7f0b0007;
		public static final int log_data = 0x7f0b0015;
		public static final int main_pager = 0x7f0b000a;
		public static final int monthContent = 0x7f0b000e;
		public static final int monthLayout = 0x7f0b000b;
		public static final int monthTextView = 0x7f0b000c;
		public static final int references = 0x7f0b0017;
		public static final int sensor_info = 0x7f0b0016;
		public static final int timeTextView = 0x7f0b0013;
		public static final int uvIndexHistoryTextView = 0x7f0b0011;
		public static final int uvIndexTextView = 0x7f0b0003;
		public static final int uvRiskHistoryTextView = 0x7f0b0012;
		public static final int uvRiskTextView = 0x7f0b0004;
		public static final int valueLayout = 0x7f0b000f;
	}
	public static final class layout {
		public static final int day_text_view = 0x7f030000;
		public static final int fragment_history = 0x7f030001;
		public static final int fragment_uv_index = 0x7f030002;
		public static final int main_screen = 0x7f030003;
		public static final int month_layout = 0x7f030004;
		public static final int value_layout = 0x7f030005;
	}
	public static final class menu {
		public static final int main_screen = 0x7f0a0000;
	}
	public static final class attr {
	}
	public static final class color {
		public static final int action_bar_bg = 0x7f050000;
		public static final int button_measure_pressed = 0x7f050007;
		public static final int day_text = 0x7f05000a;
		public static final int layout_precautions = 0x7f050008;
		public static final int layout_precautions_pressed = 0x7f050009;
		public static final int month_content = 0x7f05000b;
		public static final int popup_menu_bg = 0x7f050004;
		public static final int tabs_text = 0x7f050002;
		public static final int tabs_unselected_text = 0x7f050003;
		public static final int title_text = 0x7f050001;
		public static final int uv_index_text = 0x7f050005;
		public static final int uv_risk_text = 0x7f050006;
		public static final int value_layout_not_pressed = 0x7f05000c;
		public static final int value_layout_pressed = 0x7f05000d;
	}
	public static final class string {
		public static final int allow = 0x7f070043;
		public static final int app_name = 0x7f070000;
		public static final int application_error = 0x7f070044;
		public static final int buy_button = 0x7f070048;
		public static final int cancel = 0x7f07002e;
		public static final int check_license = 0x7f070040;
		public static final int checking_license = 0x7f070041;
		public static final int delete = 0x7f07002d;
		public static final int delete_record = 0x7f070028;
		public static final int device_not_supported = 0x7f07003f;
		public static final int dialog_date = 0x7f07002b;
		public static final int dialog_time = 0x7f07002c;
		public static final int dialog_uv_category = 0x7f07002a;
		public static final int dialog_uv_index = 0x7f070029;
		public static final int dont_allow = 0x7f070042;
		public static final int from_unprotected = 0x7f070010;
		public static final int instructions = 0x7f070003;
		public static final int instructions_1 = 0x7f070025;
		public static final int instructions_2 = 0x7f070026;
		public static final int instructions_3 = 0x7f070027;
		public static final int log_data = 0x7f070004;
		public static final int log_data_title = 0x7f070005;
		public static final int max_range = 0x7f070037;
		public static final int measure = 0x7f070008;
		public static final int min_delay = 0x7f070038;
		public static final int name = 0x7f070035;
		public static final int ok = 0x7f07003e;
		public static final int power_unit = 0x7f07003b;
		public static final int power_usage = 0x7f07003a;
		public static final int precautions = 0x7f070009;
		public static final int precautions_extreme_1 = 0x7f070021;
		public static final int precautions_extreme_2 = 0x7f070022;
		public static final int precautions_extreme_3 = 0x7f070023;
		public static final int precautions_extreme_4 = 0x7f070024;
		public static final int precautions_high_1 = 0x7f070019;
		public static final int precautions_high_2 = 0x7f07001a;
		public static final int precautions_high_3 = 0x7f07001b;
		public static final int precautions_high_4 = 0x7f07001c;
		public static final int precautions_low_1 = 0x7f070012;
		public static final int precautions_low_2 = 0x7f070013;
		public static final int precautions_low_3 = 0x7f070014;
		public static final int precautions_moderate_1 = 0x7f070015;
		public static final int precautions_moderate_2 = 0x7f070016;
		public static final int precautions_moderate_3 = 0x7f070017;
		public static final int precautions_moderate_4 = 0x7f070018;
		public static final int precautions_very_high_1 = 0x7f07001d;
		public static final int precautions_very_high_2 = 0x7f07001e;
		public static final int precautions_very_high_3 = 0x7f07001f;
		public static final int precautions_very_high_4 = 0x7f070020;
		public static final int quit_button = 0x7f07004a;
		public static final int references = 0x7f070007;
		public static final int references_1 = 0x7f07002f;
		public static final int references_1_link = 0x7f070030;
		public static final int references_2 = 0x7f070031;
		public static final int references_2_link = 0x7f070032;
		public static final int references_3 = 0x7f070033;
		public static final int references_3_link = 0x7f070034;
		public static final int resolution = 0x7f07003c;
		public static final int retry_button = 0x7f070049;
		public static final int risk = 0x7f07000f;
		public static final int secs = 0x7f070039;
		public static final int sensor_info = 0x7f070006;
		public static final int title_section1 = 0x7f070001;
		public static final int title_section2 = 0x7f070002;
		public static final int unlicensed_dialog_body = 0x7f070046;
		public static final int unlicensed_dialog_retry_body = 0x7f070047;
		public static final int unlicensed_dialog_title = 0x7f070045;
		public static final int uv_extreme = 0x7f07000e;
		public static final int uv_high = 0x7f07000c;
		public static final int uv_index = 0x7f070011;
		public static final int uv_low = 0x7f07000a;
		public static final int uv_moderate = 0x7f07000b;
		public static final int uv_very_high = 0x7f07000d;
		public static final int vendor = 0x7f070036;
		public static final int version = 0x7f07003d;
	}
	public static final class style {
		public static final int AppBaseTheme = 0x7f090000;
		public static final int MyActionBar = 0x7f090001;
		public static final int MyActionBarTabText = 0x7f090003;
		public static final int MyActionBarTabs = 0x7f090004;
		public static final int MyActionBarTitleText = 0x7f090002;
		public static final int MyActionButtonOverflow = 0x7f090006;
		public static final int PopupMenu = 0x7f090005;
	}
	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f060000;
		public static final int activity_vertical_margin = 0x7f060001;
		public static final int arrow_height = 0x7f06000a;
		public static final int arrow_layout_margin_bottom = 0x7f06000c;
		public static final int arrow_layout_width = 0x7f06000b;
		public static final int arrow_width = 0x7f060009;
		public static final int button_measure_margin_top = 0x7f060027;
		public static final int button_measure_padding = 0x7f06000e;
		public static final int button_measure_radius = 0x7f06000f;
		public static final int button_measure_width = 0x7f06000d;
		public static final int day_textview_height = 0x7f06001c;
		public static final int day_textview_size = 0x7f06001d;
		public static final int history_arrow_padding_right = 0x7f06001b;
		public static final int history_arrow_width = 0x7f06001a;
		public static final int history_sun_size = 0x7f060021;
		public static final int history_uv_index_text_size = 0x7f060022;
		public static final int history_uv_risk_margin_left = 0x7f060024;
		public static final int history_uv_risk_text_size = 0x7f060023;
		public static final int image_precautions_height = 0x7f060014;
		public static final int image_precautions_width = 0x7f060013;
		public static final int layout_margin_top = 0x7f060002;
		public static final int layout_precautions_height = 0x7f060012;
		public static final int layout_precautions_margin_top = 0x7f060010;
		public static final int layout_precautions_width = 0x7f060011;
		public static final int layout_risk_scale_margin_left = 0x7f060026;
		public static final int layout_sun_margin_left = 0x7f060025;
		public static final int month_content_padding_bottom = 0x7f06001e;
		public static final int month_layout_padding_bottom = 0x7f060017;
		public static final int month_textview_height = 0x7f060018;
		public static final int month_textview_size = 0x7f060019;
		public static final int precautions_text_margin_left = 0x7f060015;
		public static final int precautions_text_size = 0x7f060016;
		public static final int scale_height = 0x7f060008;
		public static final int scale_width = 0x7f060007;
		public static final int sun_size = 0x7f060003;
		public static final int uv_index_text_size = 0x7f060004;
		public static final int uv_risk_margin_top = 0x7f060006;
		public static final int uv_risk_text_size = 0x7f060005;
		public static final int value_layout_height = 0x7f06001f;
		public static final int value_layout_padding = 0x7f060020;
	}
	public static final class drawable {
		public static final int button_measure = 0x7f020000;
		public static final int button_measure_bg = 0x7f020001;
		public static final int button_measure_pressed = 0x7f020002;
		public static final int down_arrow = 0x7f020003;
		public static final int history_down_arrow = 0x7f020004;
		public static final int history_up_arrow = 0x7f020005;
		public static final int ic_action_overflow = 0x7f020006;
		public static final int ic_launcher = 0x7f020007;
		public static final int layout_precautions = 0x7f020008;
		public static final int layout_precautions_bg = 0x7f020009;
		public static final int layout_precautions_pressed = 0x7f02000a;
		public static final int precautions_green = 0x7f02000b;
		public static final int precautions_orange = 0x7f02000c;
		public static final int precautions_purple = 0x7f02000d;
		public static final int precautions_red = 0x7f02000e;
		public static final int precautions_yellow = 0x7f02000f;
		public static final int sun = 0x7f020010;
		public static final int sun_green = 0x7f020011;
		public static final int sun_history_green = 0x7f020012;
		public static final int sun_history_orange = 0x7f020013;
		public static final int sun_history_purple = 0x7f020014;
		public static final int sun_history_red = 0x7f020015;
		public static final int sun_history_yellow = 0x7f020016;
		public static final int sun_orange = 0x7f020017;
		public static final int sun_purple = 0x7f020018;
		public static final int sun_red = 0x7f020019;
		public static final int sun_yellow = 0x7f02001a;
		public static final int tab_indicator = 0x7f02001b;
		public static final int tab_selected = 0x7f02001c;
		public static final int tab_selected_pressed = 0x7f02001d;
		public static final int tab_text_color = 0x7f02001e;
		public static final int tab_unselected_pressed = 0x7f02001f;
		public static final int uv_scale = 0x7f020020;
		public static final int value_layout = 0x7f020021;
		public static final int value_layout_bg = 0x7f020022;
		public static final int value_layout_not_pressed = 0x7f020023;
		public static final int value_layout_pressed = 0x7f020024;
	}
	public static final class array {
		public static final int log_data_options = 0x7f080000;
	}
	public static final class anim {
		public static final int sun_animation = 0x7f040000;
	}
}

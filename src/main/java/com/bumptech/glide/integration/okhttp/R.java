package com.bumptech.glide.integration.okhttp;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int coordinatorLayoutStyle = 2130837608;

        public static final int font = 2130837634;

        public static final int fontProviderAuthority = 2130837636;

        public static final int fontProviderCerts = 2130837637;

        public static final int fontProviderFetchStrategy = 2130837638;

        public static final int fontProviderFetchTimeout = 2130837639;

        public static final int fontProviderPackage = 2130837640;

        public static final int fontProviderQuery = 2130837641;

        public static final int fontStyle = 2130837642;

        public static final int fontWeight = 2130837644;

        public static final int keylines = 2130837663;

        public static final int layout_anchor = 2130837666;

        public static final int layout_anchorGravity = 2130837667;

        public static final int layout_behavior = 2130837668;

        public static final int layout_dodgeInsetEdges = 2130837669;

        public static final int layout_insetEdge = 2130837670;

        public static final int layout_keyline = 2130837671;

        public static final int statusBarBackground = 2130837768;
    }

    public static final class bool {
        private bool() {}

        public static final int abc_action_bar_embed_tabs = 2130903040;
    }

    public static final class color {
        private color() {}

        public static final int notification_action_color_filter = 2130968639;

        public static final int notification_icon_bg_color = 2130968640;

        public static final int ripple_material_light = 2130968651;

        public static final int secondary_text_default_material_light = 2130968653;
    }

    public static final class dimen {
        private dimen() {}

        public static final int compat_button_inset_horizontal_material = 2131034187;

        public static final int compat_button_inset_vertical_material = 2131034188;

        public static final int compat_button_padding_horizontal_material = 2131034189;

        public static final int compat_button_padding_vertical_material = 2131034190;

        public static final int compat_control_corner_material = 2131034191;

        public static final int notification_action_icon_size = 2131034205;

        public static final int notification_action_text_size = 2131034206;

        public static final int notification_big_circle_margin = 2131034207;

        public static final int notification_content_margin_start = 2131034208;

        public static final int notification_large_icon_height = 2131034209;

        public static final int notification_large_icon_width = 2131034210;

        public static final int notification_main_column_padding_top = 2131034211;

        public static final int notification_media_narrow_margin = 2131034212;

        public static final int notification_right_icon_size = 2131034213;

        public static final int notification_right_side_padding_top = 2131034214;

        public static final int notification_small_icon_background_padding = 2131034215;

        public static final int notification_small_icon_size_as_large = 2131034216;

        public static final int notification_subtext_size = 2131034217;

        public static final int notification_top_pad = 2131034218;

        public static final int notification_top_pad_large_text = 2131034219;
    }

    public static final class drawable {
        private drawable() {}

        public static final int notification_action_background = 2131099760;

        public static final int notification_bg = 2131099761;

        public static final int notification_bg_low = 2131099762;

        public static final int notification_bg_low_normal = 2131099763;

        public static final int notification_bg_low_pressed = 2131099764;

        public static final int notification_bg_normal = 2131099765;

        public static final int notification_bg_normal_pressed = 2131099766;

        public static final int notification_icon_background = 2131099767;

        public static final int notification_template_icon_bg = 2131099768;

        public static final int notification_template_icon_low_bg = 2131099769;

        public static final int notification_tile_bg = 2131099770;

        public static final int notify_panel_notification_icon_bg = 2131099771;
    }

    public static final class id {
        private id() {}

        public static final int action_container = 2131165200;

        public static final int action_divider = 2131165202;

        public static final int action_image = 2131165203;

        public static final int action_text = 2131165209;

        public static final int actions = 2131165210;

        public static final int async = 2131165216;

        public static final int blocking = 2131165218;

        public static final int bottom = 2131165219;

        public static final int chronometer = 2131165229;

        public static final int end = 2131165241;

        public static final int forever = 2131165279;

        public static final int icon = 2131165284;

        public static final int icon_group = 2131165285;

        public static final int info = 2131165288;

        public static final int italic = 2131165289;

        public static final int left = 2131165290;

        public static final int line1 = 2131165291;

        public static final int line3 = 2131165292;

        public static final int none = 2131165300;

        public static final int normal = 2131165301;

        public static final int notification_background = 2131165302;

        public static final int notification_main_column = 2131165303;

        public static final int notification_main_column_container = 2131165304;

        public static final int right = 2131165311;

        public static final int right_icon = 2131165312;

        public static final int right_side = 2131165313;

        public static final int start = 2131165349;

        public static final int tag_transition_group = 2131165355;

        public static final int text = 2131165358;

        public static final int text2 = 2131165359;

        public static final int time = 2131165363;

        public static final int title = 2131165364;

        public static final int top = 2131165367;
    }

    public static final class integer {
        private integer() {}

        public static final int status_bar_notification_info_maxnum = 2131230724;
    }

    public static final class layout {
        private layout() {}

        public static final int notification_action = 2131296292;

        public static final int notification_action_tombstone = 2131296293;

        public static final int notification_template_custom_big = 2131296300;

        public static final int notification_template_icon_group = 2131296301;

        public static final int notification_template_part_chronometer = 2131296305;

        public static final int notification_template_part_time = 2131296306;
    }

    public static final class string {
        private string() {}

        public static final int status_bar_notification_info_overflow = 2131427435;
    }

    public static final class style {
        private style() {}

        public static final int TextAppearance_Compat_Notification = 2131493119;

        public static final int TextAppearance_Compat_Notification_Info = 2131493120;

        public static final int TextAppearance_Compat_Notification_Line2 = 2131493122;

        public static final int TextAppearance_Compat_Notification_Time = 2131493125;

        public static final int TextAppearance_Compat_Notification_Title = 2131493127;

        public static final int Widget_Compat_NotificationActionContainer = 2131493240;

        public static final int Widget_Compat_NotificationActionText = 2131493241;

        public static final int Widget_Support_CoordinatorLayout = 2131493242;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] CoordinatorLayout = new int[]{2130837663, 2130837768};

        public static final int CoordinatorLayout_keylines = 0;

        public static final int CoordinatorLayout_statusBarBackground = 1;

        public static final int[] CoordinatorLayout_Layout = new int[]{16842931, 2130837666, 2130837667, 2130837668, 2130837669, 2130837670, 2130837671};

        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;

        public static final int CoordinatorLayout_Layout_layout_anchor = 1;

        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;

        public static final int CoordinatorLayout_Layout_layout_behavior = 3;

        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;

        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;

        public static final int CoordinatorLayout_Layout_layout_keyline = 6;

        public static final int[] FontFamily = new int[]{2130837636, 2130837637, 2130837638, 2130837639, 2130837640, 2130837641};

        public static final int FontFamily_fontProviderAuthority = 0;

        public static final int FontFamily_fontProviderCerts = 1;

        public static final int FontFamily_fontProviderFetchStrategy = 2;

        public static final int FontFamily_fontProviderFetchTimeout = 3;

        public static final int FontFamily_fontProviderPackage = 4;

        public static final int FontFamily_fontProviderQuery = 5;

        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130837634, 2130837642, 2130837643, 2130837644, 2130837821};

        public static final int FontFamilyFont_android_font = 0;

        public static final int FontFamilyFont_android_fontWeight = 1;

        public static final int FontFamilyFont_android_fontStyle = 2;

        public static final int FontFamilyFont_android_ttcIndex = 3;

        public static final int FontFamilyFont_android_fontVariationSettings = 4;

        public static final int FontFamilyFont_font = 5;

        public static final int FontFamilyFont_fontStyle = 6;

        public static final int FontFamilyFont_fontVariationSettings = 7;

        public static final int FontFamilyFont_fontWeight = 8;

        public static final int FontFamilyFont_ttcIndex = 9;

    }
}

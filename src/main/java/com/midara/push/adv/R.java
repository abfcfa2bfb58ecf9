package com.midara.push.adv;

public final class R {

    public static final class attr {
        public static final int metaButtonBarButtonStyle = 2130771986;
        public static final int metaButtonBarStyle = 2130771985;
    }

    public static final class color {
        public static final int black_overlay = 2131034124;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131427328;
        public static final int activity_vertical_margin = 2131427329;
    }

    public static final class drawable {
        public static final int adv = 2130837533;
    }

    public static final class id {
        public static final int dummy_button = 2131099658;
        public static final int fullscreen_content = 2131099656;
        public static final int fullscreen_content_controls = 2131099657;
        public static final int notification_main_image_view = 2131099659;
    }

    public static final class layout {
        public static final int activity_push = 2130903043;
        public static final int custom_notification = 2130903044;
    }

    public static final class menu {
        public static final int push = 2131492864;
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131361792;
    }

    public static final class string {
        public static final int app_name = 2131165211;
        public static final int dummy_button = 2131165212;
        public static final int dummy_content = 2131165213;
        public static final int gcm_msg = 2131165215;
        public static final int gcm_unregistered = 2131165214;
        public static final int gcm_deleted = 2131165216;
        public static final int gcm_error = 2131165217;
        public static final int gcm_recoverable_error = 2131165218;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131296261;
        public static final int ButtonBar = 2131296258;
        public static final int ButtonBarButton = 2131296259;
        public static final int FullscreenActionBarStyle = 2131296260;
        public static final int FullscreenTheme = 2131296257;
    }

    public static final class styleable {
        public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle = 1;
        public static final int ButtonBarContainerTheme_metaButtonBarStyle = 0;
        public static final int[] ButtonBarContainerTheme = {2130771985, 2130771986};
    }
}

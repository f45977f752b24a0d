package com.jh.qgppubliccomponentinterface;

public final class R {
    public static final class dimen {
        public static final int activity_horizontal_margin = 2131230720;
        public static final int activity_vertical_margin = 2131230721;
    }
    public static final class id {
        public static final int action_settings = 2131435571;
    }
    public static final class menu {
        public static final int main = 2131755015;
    }
    public static final class string {
        public static final int action_settings = 2131296257;
        public static final int app_name = 2131296256;
        public static final int hello_world = 2131296258;
    }
    public static final class style {
        public static final int AppBaseTheme = 2131361792;
        public static final int AppTheme = 2131361793;
    }
}

package com.example.locationcomponent;

public final class R {
    public static final class drawable {
        public static final int arrow_right_blue = 2130837818;
        public static final int bg_bottom_bar = 2130837877;
        public static final int border_bg = 2130838009;
        public static final int dir1 = 2130839009;
        public static final int dir10 = 2130839010;
        public static final int dir11 = 2130839011;
        public static final int dir12 = 2130839012;
        public static final int dir13 = 2130839013;
        public static final int dir14 = 2130839014;
        public static final int dir15 = 2130839015;
        public static final int dir2 = 2130839016;
        public static final int dir3 = 2130839017;
        public static final int dir4 = 2130839018;
        public static final int dir5 = 2130839019;
        public static final int dir6 = 2130839020;
        public static final int dir7 = 2130839021;
        public static final int dir8 = 2130839022;
        public static final int dir9 = 2130839023;
        public static final int dir_end = 2130839024;
        public static final int dir_start = 2130839025;
        public static final int dir_station = 2130839026;
        public static final int route_bus_normal = 2130842367;
        public static final int route_bus_select = 2130842368;
        public static final int route_drive_normal = 2130842369;
        public static final int route_drive_select = 2130842370;
        public static final int route_walk_normal = 2130842371;
        public static final int route_walk_select = 2130842372;
        public static final int title_background = 2130843179;
    }
    public static final class string {
        public static final int app_name = 2131296256;
    }
}

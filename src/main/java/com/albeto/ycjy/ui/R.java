package com.albeto.ycjy.ui;

/**
 * 自动生成。
 * 这个类包含本项目所有资源的ID。
 */
public final class R {
    public static final class anim {
        /** 动画资源文件（res/anim/） 
         */
        public static final int push_left_in=0x7f040000;
        /**  * @anim/push_left_out
         */
        public static final int push_left_out=0x7f040001;
        /**  * @anim/slide_in_from_bottom
         */
        public static final int slide_in_from_bottom=0x7f040002;
        /**  * @anim/slide_in_from_top
         */
        public static final int slide_in_from_top=0x7f040003;
        /**  * @anim/slide_out_to_bottom
         */
        public static final int slide_out_to_bottom=0x7f040004;
        /**  * @anim/slide_out_to_top
         */
        public static final int slide_out_to_top=0x7f040005;
    }
    public static final class attr {
        /** 属性定义(关键词)。
         */
        public static final int ptrAdapterViewBackground=0x7f010010;
        /**  * @attr/ptrAnimationStyle
         */
        public static final int ptrAnimationStyle=0x7f01000c;
        /**  * @attr/ptrDrawable
         */
        public static final int ptrDrawable=0x7f010006;
        /**  * @attr/ptrDrawableBottom
         */
        public static final int ptrDrawableBottom=0x7f010012;
        /**  * @attr/ptrDrawableEnd
         */
        public static final int ptrDrawableEnd=0x7f010008;
        /**  * @attr/ptrDrawableStart
         */
        public static final int ptrDrawableStart=0x7f010007;
        /**  * @attr/ptrDrawableTop
         */
        public static final int ptrDrawableTop=0x7f010011;
        /**  * @attr/ptrHeaderBackground
         */
        public static final int ptrHeaderBackground=0x7f010001;
        /**  * @attr/ptrHeaderSubTextColor
         */
        public static final int ptrHeaderSubTextColor=0x7f010003;
        /**  * @attr/ptrHeaderTextAppearance
         */
        public static final int ptrHeaderTextAppearance=0x7f01000a;
        /**  * @attr/ptrHeaderTextColor
         */
        public static final int ptrHeaderTextColor=0x7f010002;
        /**  * @attr/ptrListViewExtrasEnabled
         */
        public static final int ptrListViewExtrasEnabled=0x7f01000e;
        /**  * @attr/ptrMode
         */
        public static final int ptrMode=0x7f010004;
        /**  * @attr/ptrOverScroll
         */
        public static final int ptrOverScroll=0x7f010009;
        /**  * @attr/ptrRefreshableViewBackground
         */
        public static final int ptrRefreshableViewBackground=0x7f010000;
        /**  * @attr/ptrRotateDrawableWhilePulling
         */
        public static final int ptrRotateDrawableWhilePulling=0x7f01000f;
        /**  * @attr/ptrScrollingWhileRefreshingEnabled
         */
        public static final int ptrScrollingWhileRefreshingEnabled=0x7f01000d;
        /**  * @attr/ptrShowIndicator
         */
        public static final int ptrShowIndicator=0x7f010005;
        /**  * @attr/ptrSubHeaderTextAppearance
         */
        public static final int ptrSubHeaderTextAppearance=0x7f01000b;
    }
    public static final class color {
        /** 颜色值资源id 
         */
        public static final int TextColorBlack=0x7f080000;
        /**  * @color/TextColorGray
         */
        public static final int TextColorGray=0x7f080002;
        /**  * @color/TextColorWhite
         */
        public static final int TextColorWhite=0x7f080001;
        /**  * @color/ToastBgColor
         */
        public static final int ToastBgColor=0x7f080003;
        /**  * @color/bgColor
         */
        public static final int bgColor=0x7f080008;
        /**  * @color/btnColor
         */
        public static final int btnColor=0x7f080004;
        /**  * @color/course_kclt_public_post
         */
        public static final int course_kclt_public_post=0x7f080016;
        /**  * @color/course_kclt_public_post_pressed
         */
        public static final int course_kclt_public_post_pressed=0x7f080015;
        /**  * @color/dialog_tiltle_blue
         */
        public static final int dialog_tiltle_blue=0x7f08000e;
        /**  * @color/downLoadBackFocus
         */
        public static final int downLoadBackFocus=0x7f08000c;
        /**  * @color/downLoadBackNomal
         */
        public static final int downLoadBackNomal=0x7f08000b;
        /**  * @color/downLoadBackPressed
         */
        public static final int downLoadBackPressed=0x7f08000d;
        /**  * @color/downLoadTextNomal
         */
        public static final int downLoadTextNomal=0x7f080009;
        /**  * @color/downLoadTextPressed
         */
        public static final int downLoadTextPressed=0x7f08000a;
        /**  * @color/kclt_public_post
         */
        public static final int kclt_public_post=0x7f080019;
        /**  * @color/second_tab_bg
         */
        public static final int second_tab_bg=0x7f080010;
        /**  * @color/second_tab_bg_checked
         */
        public static final int second_tab_bg_checked=0x7f08000f;
        /**  * @color/second_tab_text
         */
        public static final int second_tab_text=0x7f080012;
        /**  * @color/second_tab_text_checked
         */
        public static final int second_tab_text_checked=0x7f080011;
        /**  * @color/second_tab_text_select
         */
        public static final int second_tab_text_select=0x7f08001a;
        /**  * @color/secondbtntextColor
         */
        public static final int secondbtntextColor=0x7f080006;
        /**  * @color/teacher_course_manage_added
         */
        public static final int teacher_course_manage_added=0x7f080014;
        /**  * @color/teacher_course_manage_not_add
         */
        public static final int teacher_course_manage_not_add=0x7f080013;
        /**  * @color/textColorforCheckBox
         */
        public static final int textColorforCheckBox=0x7f080007;
        /**  * @color/textColorforItemTitle
         */
        public static final int textColorforItemTitle=0x7f080005;
        /**  * @color/title_text_color
         */
        public static final int title_text_color=0x7f080018;
        /**  * @color/transprants
         */
        public static final int transprants=0x7f080017;
    }
    public static final class dimen {
        /** 维度资源id(尺寸设置) 
         */
        public static final int activity_horizontal_margin=0x7f050005;
        /**  * @dimen/activity_vertical_margin
         */
        public static final int activity_vertical_margin=0x7f050006;
        /**  * @dimen/bottom_tab_font_size
         */
        public static final int bottom_tab_font_size=0x7f050007;
        /**  * @dimen/bottom_tkkc_tab_font_size
         */
        public static final int bottom_tkkc_tab_font_size=0x7f050008;
        /**  * @dimen/header_footer_left_right_padding
         */
        public static final int header_footer_left_right_padding=0x7f050003;
        /**  * @dimen/header_footer_top_bottom_padding
         */
        public static final int header_footer_top_bottom_padding=0x7f050004;
        /**  * @dimen/indicator_corner_radius
         */
        public static final int indicator_corner_radius=0x7f050001;
        /**  * @dimen/indicator_internal_padding
         */
        public static final int indicator_internal_padding=0x7f050002;
        /**  * @dimen/indicator_right_padding
         */
        public static final int indicator_right_padding=0x7f050000;
        /**  * @dimen/welcome_text_size
         */
        public static final int welcome_text_size=0x7f050009;
    }
    public static final class drawable {
        /** Drawable资源的ID。
         */
        public static final int add=0x7f020000;
        /**  * @drawable/added
         */
        public static final int added=0x7f020001;
        /**  * @drawable/arrow_down
         */
        public static final int arrow_down=0x7f020002;
        /**  * @drawable/arrow_upward
         */
        public static final int arrow_upward=0x7f020003;
        /**  * @drawable/back_blue_default
         */
        public static final int back_blue_default=0x7f020004;
        /**  * @drawable/back_blue_press
         */
        public static final int back_blue_press=0x7f020005;
        /**  * @drawable/back_button
         */
        public static final int back_button=0x7f020006;
        /**  * @drawable/back_button_green
         */
        public static final int back_button_green=0x7f020007;
        /**  * @drawable/back_default
         */
        public static final int back_default=0x7f020008;
        /**  * @drawable/back_green_default
         */
        public static final int back_green_default=0x7f020009;
        /**  * @drawable/back_green_press
         */
        public static final int back_green_press=0x7f02000a;
        /**  * @drawable/back_orange
         */
        public static final int back_orange=0x7f02000b;
        /**  * @drawable/back_orange_default
         */
        public static final int back_orange_default=0x7f02000c;
        /**  * @drawable/back_orange_press
         */
        public static final int back_orange_press=0x7f02000d;
        /**  * @drawable/back_press
         */
        public static final int back_press=0x7f02000e;
        /**  * @drawable/baocun
         */
        public static final int baocun=0x7f02000f;
        /**  * @drawable/bg_edittext
         */
        public static final int bg_edittext=0x7f020010;
        /**  * @drawable/bg_edittext_focused
         */
        public static final int bg_edittext_focused=0x7f020011;
        /**  * @drawable/bg_edittext_normal
         */
        public static final int bg_edittext_normal=0x7f020012;
        /**  * @drawable/black
         */
        public static final int black=0x7f020013;
        /**  * @drawable/bright_spot
         */
        public static final int bright_spot=0x7f020014;
        /**  * @drawable/bt_bg_orange
         */
        public static final int bt_bg_orange=0x7f020015;
        /**  * @drawable/bt_bg_orange_press
         */
        public static final int bt_bg_orange_press=0x7f020016;
        /**  * @drawable/bt_orange
         */
        public static final int bt_orange=0x7f020017;
        /**  * @drawable/cancel
         */
        public static final int cancel=0x7f020018;
        /**  * @drawable/cancel_1
         */
        public static final int cancel_1=0x7f020019;
        /**  * @drawable/cancel_button
         */
        public static final int cancel_button=0x7f02001a;
        /**  * @drawable/cancel_exit
         */
        public static final int cancel_exit=0x7f02001b;
        /**  * @drawable/cancel_exit1
         */
        public static final int cancel_exit1=0x7f02001c;
        /**  * @drawable/common_personal_notice_item
         */
        public static final int common_personal_notice_item=0x7f02001d;
        /**  * @drawable/common_query
         */
        public static final int common_query=0x7f02001e;
        /**  * @drawable/common_query_grey
         */
        public static final int common_query_grey=0x7f02001f;
        /**  * @drawable/common_query_grey_icon
         */
        public static final int common_query_grey_icon=0x7f020020;
        /**  * @drawable/corners_dialog_bg
         */
        public static final int corners_dialog_bg=0x7f020021;
        /**  * @drawable/course_child_item_arrow
         */
        public static final int course_child_item_arrow=0x7f020022;
        /**  * @drawable/course_experience
         */
        public static final int course_experience=0x7f020023;
        /**  * @drawable/course_guide
         */
        public static final int course_guide=0x7f020024;
        /**  * @drawable/course_homework
         */
        public static final int course_homework=0x7f020025;
        /**  * @drawable/course_learn
         */
        public static final int course_learn=0x7f020026;
        /**  * @drawable/course_learn_gray
         */
        public static final int course_learn_gray=0x7f020027;
        /**  * @drawable/course_learn_gray_icon
         */
        public static final int course_learn_gray_icon=0x7f020028;
        /**  * @drawable/course_manage
         */
        public static final int course_manage=0x7f020029;
        /**  * @drawable/course_menu_bt_bg
         */
        public static final int course_menu_bt_bg=0x7f02002a;
        /**  * @drawable/course_notice
         */
        public static final int course_notice=0x7f02002b;
        /**  * @drawable/current_event
         */
        public static final int current_event=0x7f02002c;
        /**  * @drawable/cx
         */
        public static final int cx=0x7f02002d;
        /**  * @drawable/cxkbg
         */
        public static final int cxkbg=0x7f02002e;
        /**  * @drawable/cxpress
         */
        public static final int cxpress=0x7f02002f;
        /**  * @drawable/dedete
         */
        public static final int dedete=0x7f020030;
        /**  * @drawable/default_ptr_flip
         */
        public static final int default_ptr_flip=0x7f020031;
        /**  * @drawable/default_ptr_rotate
         */
        public static final int default_ptr_rotate=0x7f020032;
        /**  * @drawable/delimiter
         */
        public static final int delimiter=0x7f020033;
        /**  * @drawable/delimiter_1
         */
        public static final int delimiter_1=0x7f020034;
        /**  * @drawable/delimiter_2
         */
        public static final int delimiter_2=0x7f020035;
        /**  * @drawable/delimiter_3
         */
        public static final int delimiter_3=0x7f020036;
        /**  * @drawable/dialog_bg_click
         */
        public static final int dialog_bg_click=0x7f020037;
        /**  * @drawable/dialog_bg_normal
         */
        public static final int dialog_bg_normal=0x7f020038;
        /**  * @drawable/dialog_button_colorlist
         */
        public static final int dialog_button_colorlist=0x7f020039;
        /**  * @drawable/dialog_button_submit
         */
        public static final int dialog_button_submit=0x7f02003a;
        /**  * @drawable/dialog_cut_line
         */
        public static final int dialog_cut_line=0x7f02003b;
        /**  * @drawable/dialog_split_h
         */
        public static final int dialog_split_h=0x7f02003c;
        /**  * @drawable/dialog_split_v
         */
        public static final int dialog_split_v=0x7f02003d;
        /**  * @drawable/dot_line
         */
        public static final int dot_line=0x7f02003e;
        /**  * @drawable/download
         */
        public static final int download=0x7f02003f;
        /**  * @drawable/download_delete
         */
        public static final int download_delete=0x7f020040;
        /**  * @drawable/download_icon_gray
         */
        public static final int download_icon_gray=0x7f020041;
        /**  * @drawable/download_manage
         */
        public static final int download_manage=0x7f020042;
        /**  * @drawable/download_manage_gray
         */
        public static final int download_manage_gray=0x7f020043;
        /**  * @drawable/download_progressbar
         */
        public static final int download_progressbar=0x7f020044;
        /**  * @drawable/download_subtitle
         */
        public static final int download_subtitle=0x7f020045;
        /**  * @drawable/downloaded_edit
         */
        public static final int downloaded_edit=0x7f020046;
        /**  * @drawable/downloaded_finish
         */
        public static final int downloaded_finish=0x7f020047;
        /**  * @drawable/edit_finish
         */
        public static final int edit_finish=0x7f020048;
        /**  * @drawable/edit_finish_press
         */
        public static final int edit_finish_press=0x7f020049;
        /**  * @drawable/edit_green
         */
        public static final int edit_green=0x7f02004a;
        /**  * @drawable/edit_green1
         */
        public static final int edit_green1=0x7f02004b;
        /**  * @drawable/ele_manuscript
         */
        public static final int ele_manuscript=0x7f02004c;
        /**  * @drawable/exit
         */
        public static final int exit=0x7f02004d;
        /**  * @drawable/exit_1
         */
        public static final int exit_1=0x7f02004e;
        /**  * @drawable/floor
         */
        public static final int floor=0x7f02004f;
        /**  * @drawable/gray_point
         */
        public static final int gray_point=0x7f020050;
        /**  * @drawable/home_btn_bg
         */
        public static final int home_btn_bg=0x7f020051;
        /**  * @drawable/homepage_dark
         */
        public static final int homepage_dark=0x7f020052;
        /**  * @drawable/homepage_icon
         */
        public static final int homepage_icon=0x7f020053;
        /**  * @drawable/homepage_light
         */
        public static final int homepage_light=0x7f020054;
        /**  * @drawable/homepage_submenu
         */
        public static final int homepage_submenu=0x7f020055;
        /**  * @drawable/ic_launcher
         */
        public static final int ic_launcher=0x7f020056;
        /**  * @drawable/icon
         */
        public static final int icon=0x7f020057;
        /**  * @drawable/indicator_arrow
         */
        public static final int indicator_arrow=0x7f020058;
        /**  * @drawable/indicator_bg_bottom
         */
        public static final int indicator_bg_bottom=0x7f020059;
        /**  * @drawable/indicator_bg_top
         */
        public static final int indicator_bg_top=0x7f02005a;
        /**  * @drawable/input_box
         */
        public static final int input_box=0x7f02005b;
        /**  * @drawable/istop
         */
        public static final int istop=0x7f02005c;
        /**  * @drawable/jg_ico
         */
        public static final int jg_ico=0x7f02005d;
        /**  * @drawable/kcty_press
         */
        public static final int kcty_press=0x7f02005e;
        /**  * @drawable/land_bt_download
         */
        public static final int land_bt_download=0x7f02005f;
        /**  * @drawable/land_bt_set
         */
        public static final int land_bt_set=0x7f020060;
        /**  * @drawable/learn
         */
        public static final int learn=0x7f020061;
        /**  * @drawable/learn_1
         */
        public static final int learn_1=0x7f020062;
        /**  * @drawable/leather
         */
        public static final int leather=0x7f020063;
        /**  * @drawable/leather_1
         */
        public static final int leather_1=0x7f020064;
        /**  * @drawable/left_arrow
         */
        public static final int left_arrow=0x7f020065;
        /**  * @drawable/light
         */
        public static final int light=0x7f020066;
        /**  * @drawable/loadmore
         */
        public static final int loadmore=0x7f020067;
        /**  * @drawable/login
         */
        public static final int login=0x7f020068;
        /**  * @drawable/login_1
         */
        public static final int login_1=0x7f020069;
        /**  * @drawable/login_cancel_default
         */
        public static final int login_cancel_default=0x7f02006a;
        /**  * @drawable/login_cancel_press
         */
        public static final int login_cancel_press=0x7f02006b;
        /**  * @drawable/login_default
         */
        public static final int login_default=0x7f02006c;
        /**  * @drawable/login_press
         */
        public static final int login_press=0x7f02006d;
        /**  * @drawable/logo
         */
        public static final int logo=0x7f02006e;
        /**  * @drawable/logo1
         */
        public static final int logo1=0x7f02006f;
        /**  * @drawable/logout
         */
        public static final int logout=0x7f020070;
        /**  * @drawable/logout_button
         */
        public static final int logout_button=0x7f020071;
        /**  * @drawable/logout_icon
         */
        public static final int logout_icon=0x7f020072;
        /**  * @drawable/logout_press
         */
        public static final int logout_press=0x7f020073;
        /**  * @drawable/maintab_toolbar_bg
         */
        public static final int maintab_toolbar_bg=0x7f020074;
        /**  * @drawable/manuscript_gray
         */
        public static final int manuscript_gray=0x7f020075;
        /**  * @drawable/menu
         */
        public static final int menu=0x7f020076;
        /**  * @drawable/menu_light
         */
        public static final int menu_light=0x7f020077;
        /**  * @drawable/menu_modalwindows
         */
        public static final int menu_modalwindows=0x7f020078;
        /**  * @drawable/menu_windows
         */
        public static final int menu_windows=0x7f020079;
        /**  * @drawable/my_notice
         */
        public static final int my_notice=0x7f02007a;
        /**  * @drawable/my_notice_gray
         */
        public static final int my_notice_gray=0x7f02007b;
        /**  * @drawable/my_notice_icon_gray
         */
        public static final int my_notice_icon_gray=0x7f02007c;
        /**  * @drawable/my_notice_titile
         */
        public static final int my_notice_titile=0x7f02007d;
        /**  * @drawable/navigation_cycx
         */
        public static final int navigation_cycx=0x7f02007e;
        /**  * @drawable/navigation_kcgl
         */
        public static final int navigation_kcgl=0x7f02007f;
        /**  * @drawable/navigation_kcxx
         */
        public static final int navigation_kcxx=0x7f020080;
        /**  * @drawable/navigation_wdtz
         */
        public static final int navigation_wdtz=0x7f020081;
        /**  * @drawable/navigation_xzgl
         */
        public static final int navigation_xzgl=0x7f020082;
        /**  * @drawable/newstitlelist_date
         */
        public static final int newstitlelist_date=0x7f020083;
        /**  * @drawable/notice_back
         */
        public static final int notice_back=0x7f020084;
        /**  * @drawable/num_1
         */
        public static final int num_1=0x7f020085;
        /**  * @drawable/num_2
         */
        public static final int num_2=0x7f020086;
        /**  * @drawable/num_3
         */
        public static final int num_3=0x7f020087;
        /**  * @drawable/num_4
         */
        public static final int num_4=0x7f020088;
        /**  * @drawable/paper1
         */
        public static final int paper1=0x7f020089;
        /**  * @drawable/paper2
         */
        public static final int paper2=0x7f02008a;
        /**  * @drawable/paper_3
         */
        public static final int paper_3=0x7f02008b;
        /**  * @drawable/pause
         */
        public static final int pause=0x7f02008c;
        /**  * @drawable/pic1
         */
        public static final int pic1=0x7f02008d;
        /**  * @drawable/pic2
         */
        public static final int pic2=0x7f02008e;
        /**  * @drawable/pic3
         */
        public static final int pic3=0x7f02008f;
        /**  * @drawable/pic4
         */
        public static final int pic4=0x7f020090;
        /**  * @drawable/pic5
         */
        public static final int pic5=0x7f020091;
        /**  * @drawable/pic6
         */
        public static final int pic6=0x7f020092;
        /**  * @drawable/picture
         */
        public static final int picture=0x7f020093;
        /**  * @drawable/play
         */
        public static final int play=0x7f020094;
        /**  * @drawable/popup_bg
         */
        public static final int popup_bg=0x7f020095;
        /**  * @drawable/post
         */
        public static final int post=0x7f020096;
        /**  * @drawable/post_button
         */
        public static final int post_button=0x7f020097;
        /**  * @drawable/post_press
         */
        public static final int post_press=0x7f020098;
        /**  * @drawable/progress
         */
        public static final int progress=0x7f020099;
        /**  * @drawable/progress_bar
         */
        public static final int progress_bar=0x7f02009a;
        /**  * @drawable/progress_bar_style
         */
        public static final int progress_bar_style=0x7f02009b;
        /**  * @drawable/progress_frame
         */
        public static final int progress_frame=0x7f02009c;
        /**  * @drawable/public_btn
         */
        public static final int public_btn=0x7f02009d;
        /**  * @drawable/query_bg
         */
        public static final int query_bg=0x7f02009e;
        /**  * @drawable/questionnaire
         */
        public static final int questionnaire=0x7f02009f;
        /**  * @drawable/red_button_bg
         */
        public static final int red_button_bg=0x7f0200a0;
        /**  * @drawable/refresh
         */
        public static final int refresh=0x7f0200a1;
        /**  * @drawable/refresh_button
         */
        public static final int refresh_button=0x7f0200a2;
        /**  * @drawable/refresh_push
         */
        public static final int refresh_push=0x7f0200a3;
        /**  * @drawable/remote_education
         */
        public static final int remote_education=0x7f0200a4;
        /**  * @drawable/remote_enrollment
         */
        public static final int remote_enrollment=0x7f0200a5;
        /**  * @drawable/replay
         */
        public static final int replay=0x7f0200a6;
        /**  * @drawable/right_arrow
         */
        public static final int right_arrow=0x7f0200a7;
        /**  * @drawable/ring
         */
        public static final int ring=0x7f0200a8;
        /**  * @drawable/save
         */
        public static final int save=0x7f0200a9;
        /**  * @drawable/save_1
         */
        public static final int save_1=0x7f0200aa;
        /**  * @drawable/scezjutitle
         */
        public static final int scezjutitle=0x7f0200ab;
        /**  * @drawable/school_culture
         */
        public static final int school_culture=0x7f0200ac;
        /**  * @drawable/search_btn
         */
        public static final int search_btn=0x7f0200ad;
        /**  * @drawable/search_button
         */
        public static final int search_button=0x7f0200ae;
        /**  * @drawable/second_tab_bg
         */
        public static final int second_tab_bg=0x7f0200af;
        /**  * @drawable/second_tab_bg_select
         */
        public static final int second_tab_bg_select=0x7f0200b0;
        /**  * @drawable/setting
         */
        public static final int setting=0x7f0200b1;
        /**  * @drawable/setting_icon
         */
        public static final int setting_icon=0x7f0200b2;
        /**  * @drawable/setting_title
         */
        public static final int setting_title=0x7f0200b3;
        /**  * @drawable/shangyiti
         */
        public static final int shangyiti=0x7f0200b4;
        /**  * @drawable/startlogo
         */
        public static final int startlogo=0x7f0200b5;
        /**  * @drawable/sy_press
         */
        public static final int sy_press=0x7f0200b6;
        /**  * @drawable/tab
         */
        public static final int tab=0x7f0200b7;
        /**  * @drawable/tab4_4_1
         */
        public static final int tab4_4_1=0x7f0200b8;
        /**  * @drawable/tab4_4_2
         */
        public static final int tab4_4_2=0x7f0200b9;
        /**  * @drawable/tab_arrow
         */
        public static final int tab_arrow=0x7f0200ba;
        /**  * @drawable/table
         */
        public static final int table=0x7f0200bb;
        /**  * @drawable/teacher_query
         */
        public static final int teacher_query=0x7f0200bc;
        /**  * @drawable/teacher_query_anxi
         */
        public static final int teacher_query_anxi=0x7f0200bd;
        /**  * @drawable/teacher_spinner
         */
        public static final int teacher_spinner=0x7f0200be;
        /**  * @drawable/tijiao
         */
        public static final int tijiao=0x7f0200bf;
        /**  * @drawable/title
         */
        public static final int title=0x7f0200c0;
        /**  * @drawable/title_background
         */
        public static final int title_background=0x7f0200c1;
        /**  * @drawable/titlebar_blue
         */
        public static final int titlebar_blue=0x7f0200c2;
        /**  * @drawable/titlebar_green
         */
        public static final int titlebar_green=0x7f0200c3;
        /**  * @drawable/titlebar_orange
         */
        public static final int titlebar_orange=0x7f0200c4;
        /**  * @drawable/titlebar_red
         */
        public static final int titlebar_red=0x7f0200c5;
        /**  * @drawable/video1
         */
        public static final int video1=0x7f0200c6;
        /**  * @drawable/video_course
         */
        public static final int video_course=0x7f0200c7;
        /**  * @drawable/video_course_gray
         */
        public static final int video_course_gray=0x7f0200c8;
        /**  * @drawable/video_exhibition
         */
        public static final int video_exhibition=0x7f0200c9;
        /**  * @drawable/wodekechen
         */
        public static final int wodekechen=0x7f0200ca;
        /**  * @drawable/wodekecheng_blue
         */
        public static final int wodekecheng_blue=0x7f0200cb;
        /**  * @drawable/wodekecheng_blue_press
         */
        public static final int wodekecheng_blue_press=0x7f0200cc;
        /**  * @drawable/xialabeijingcaidan
         */
        public static final int xialabeijingcaidan=0x7f0200cd;
        /**  * @drawable/xialacaidan
         */
        public static final int xialacaidan=0x7f0200ce;
        /**  * @drawable/xialacaidananniu1
         */
        public static final int xialacaidananniu1=0x7f0200cf;
        /**  * @drawable/xiayiti
         */
        public static final int xiayiti=0x7f0200d0;
        /**  * @drawable/xywh_press
         */
        public static final int xywh_press=0x7f0200d1;
        /**  * @drawable/ycjy_press
         */
        public static final int ycjy_press=0x7f0200d2;
        /**  * @drawable/yczs_press
         */
        public static final int yczs_press=0x7f0200d3;
        /**  * @drawable/yixiazai
         */
        public static final int yixiazai=0x7f0200d4;
        /**  * @drawable/yonghudenglu
         */
        public static final int yonghudenglu=0x7f0200d5;
        /**  * @drawable/yonghudenglu_blue
         */
        public static final int yonghudenglu_blue=0x7f0200d6;
        /**  * @drawable/yonghudenglu_blue_press
         */
        public static final int yonghudenglu_blue_press=0x7f0200d7;
    }
    public static final class id {
        /** 控件ID (id)
         */
        public static final int AlipayTitle=0x7f06000f;
        /**  * @id/both
         */
        public static final int both=0x7f060003;
        /**  * @id/btn_refresh
         */
        public static final int btn_refresh=0x7f060010;
        /**  * @id/common_personal_notice_detail_text_back_bt
         */
        public static final int common_personal_notice_detail_text_back_bt=0x7f06001c;
        /**  * @id/common_personal_notice_detail_text_title_tv
         */
        public static final int common_personal_notice_detail_text_title_tv=0x7f06001d;
        /**  * @id/common_personal_notice_detail_text_tv
         */
        public static final int common_personal_notice_detail_text_tv=0x7f06001e;
        /**  * @id/common_personal_notice_detail_web_back_bt
         */
        public static final int common_personal_notice_detail_web_back_bt=0x7f06001f;
        /**  * @id/common_personal_notice_detail_web_title_tv
         */
        public static final int common_personal_notice_detail_web_title_tv=0x7f060020;
        /**  * @id/common_personal_notice_detail_web_wv
         */
        public static final int common_personal_notice_detail_web_wv=0x7f060021;
        /**  * @id/common_query1
         */
        public static final int common_query1=0x7f060025;
        /**  * @id/common_query2
         */
        public static final int common_query2=0x7f060028;
        /**  * @id/common_query_three_layout1
         */
        public static final int common_query_three_layout1=0x7f06013c;
        /**  * @id/common_query_three_layout2
         */
        public static final int common_query_three_layout2=0x7f06013f;
        /**  * @id/common_query_three_layout3
         */
        public static final int common_query_three_layout3=0x7f060142;
        /**  * @id/common_query_three_layout4
         */
        public static final int common_query_three_layout4=0x7f060145;
        /**  * @id/common_query_three_num1
         */
        public static final int common_query_three_num1=0x7f06013d;
        /**  * @id/common_query_three_num2
         */
        public static final int common_query_three_num2=0x7f060140;
        /**  * @id/common_query_three_num3
         */
        public static final int common_query_three_num3=0x7f060143;
        /**  * @id/common_query_three_num4
         */
        public static final int common_query_three_num4=0x7f060146;
        /**  * @id/common_query_two_bnt1
         */
        public static final int common_query_two_bnt1=0x7f060027;
        /**  * @id/common_query_two_bnt2
         */
        public static final int common_query_two_bnt2=0x7f06002a;
        /**  * @id/common_query_two_num1
         */
        public static final int common_query_two_num1=0x7f060026;
        /**  * @id/common_query_two_num2
         */
        public static final int common_query_two_num2=0x7f060029;
        /**  * @id/commonquery_net_view_imagebt_set
         */
        public static final int commonquery_net_view_imagebt_set=0x7f06002d;
        /**  * @id/commonquery_net_view_title
         */
        public static final int commonquery_net_view_title=0x7f06002e;
        /**  * @id/commonquery_net_view_title_bar_image
         */
        public static final int commonquery_net_view_title_bar_image=0x7f06002c;
        /**  * @id/commonquery_net_view_view_titile_bar
         */
        public static final int commonquery_net_view_view_titile_bar=0x7f06002b;
        /**  * @id/commonquery_net_view_web
         */
        public static final int commonquery_net_view_web=0x7f06002f;
        /**  * @id/commonquery_net_view_web_2
         */
        public static final int commonquery_net_view_web_2=0x7f060216;
        /**  * @id/course_common_content_back_bt
         */
        public static final int course_common_content_back_bt=0x7f060090;
        /**  * @id/course_common_content_container
         */
        public static final int course_common_content_container=0x7f060086;
        /**  * @id/course_common_content_image
         */
        public static final int course_common_content_image=0x7f06005a;
        /**  * @id/course_common_content_kcdx_ib
         */
        public static final int course_common_content_kcdx_ib=0x7f060093;
        /**  * @id/course_common_content_kctz_ib
         */
        public static final int course_common_content_kctz_ib=0x7f060092;
        /**  * @id/course_common_content_title_tv
         */
        public static final int course_common_content_title_tv=0x7f060091;
        /**  * @id/course_common_dyjj_back_bt
         */
        public static final int course_common_dyjj_back_bt=0x7f060032;
        /**  * @id/course_common_dyjj_content_back_bt
         */
        public static final int course_common_dyjj_content_back_bt=0x7f060037;
        /**  * @id/course_common_dyjj_content_image
         */
        public static final int course_common_dyjj_content_image=0x7f060036;
        /**  * @id/course_common_dyjj_content_item_content_tv
         */
        public static final int course_common_dyjj_content_item_content_tv=0x7f06003c;
        /**  * @id/course_common_dyjj_content_item_name_tv
         */
        public static final int course_common_dyjj_content_item_name_tv=0x7f06003a;
        /**  * @id/course_common_dyjj_content_item_time_tv
         */
        public static final int course_common_dyjj_content_item_time_tv=0x7f06003b;
        /**  * @id/course_common_dyjj_content_ptrLv
         */
        public static final int course_common_dyjj_content_ptrLv=0x7f060039;
        /**  * @id/course_common_dyjj_content_titile_bar
         */
        public static final int course_common_dyjj_content_titile_bar=0x7f060035;
        /**  * @id/course_common_dyjj_content_title_tv
         */
        public static final int course_common_dyjj_content_title_tv=0x7f060038;
        /**  * @id/course_common_dyjj_image
         */
        public static final int course_common_dyjj_image=0x7f060031;
        /**  * @id/course_common_dyjj_lv
         */
        public static final int course_common_dyjj_lv=0x7f060034;
        /**  * @id/course_common_dyjj_titile_bar
         */
        public static final int course_common_dyjj_titile_bar=0x7f060030;
        /**  * @id/course_common_dyjj_title_tv
         */
        public static final int course_common_dyjj_title_tv=0x7f060033;
        /**  * @id/course_common_kcdc_item_title_tv
         */
        public static final int course_common_kcdc_item_title_tv=0x7f06003f;
        /**  * @id/course_common_kcdc_lv
         */
        public static final int course_common_kcdc_lv=0x7f06003e;
        /**  * @id/course_common_kcdc_title_fl
         */
        public static final int course_common_kcdc_title_fl=0x7f06003d;
        /**  * @id/course_common_kcdx_back_bt
         */
        public static final int course_common_kcdx_back_bt=0x7f060042;
        /**  * @id/course_common_kcdx_image
         */
        public static final int course_common_kcdx_image=0x7f060041;
        /**  * @id/course_common_kcdx_titile_bar
         */
        public static final int course_common_kcdx_titile_bar=0x7f060040;
        /**  * @id/course_common_kcdx_title_tv
         */
        public static final int course_common_kcdx_title_tv=0x7f060043;
        /**  * @id/course_common_kcdx_wv
         */
        public static final int course_common_kcdx_wv=0x7f060044;
        /**  * @id/course_common_kclt_content_back_bt
         */
        public static final int course_common_kclt_content_back_bt=0x7f060049;
        /**  * @id/course_common_kclt_content_image
         */
        public static final int course_common_kclt_content_image=0x7f060048;
        /**  * @id/course_common_kclt_content_item_author_tv
         */
        public static final int course_common_kclt_content_item_author_tv=0x7f060053;
        /**  * @id/course_common_kclt_content_item_istop_iv
         */
        public static final int course_common_kclt_content_item_istop_iv=0x7f060051;
        /**  * @id/course_common_kclt_content_item_rar_tv
         */
        public static final int course_common_kclt_content_item_rar_tv=0x7f060054;
        /**  * @id/course_common_kclt_content_item_time_tv
         */
        public static final int course_common_kclt_content_item_time_tv=0x7f060055;
        /**  * @id/course_common_kclt_content_item_topicname_tv
         */
        public static final int course_common_kclt_content_item_topicname_tv=0x7f060052;
        /**  * @id/course_common_kclt_content_lv
         */
        public static final int course_common_kclt_content_lv=0x7f060050;
        /**  * @id/course_common_kclt_content_public_new_post_bt
         */
        public static final int course_common_kclt_content_public_new_post_bt=0x7f06004b;
        /**  * @id/course_common_kclt_content_search_bt
         */
        public static final int course_common_kclt_content_search_bt=0x7f06004f;
        /**  * @id/course_common_kclt_content_search_et
         */
        public static final int course_common_kclt_content_search_et=0x7f06004e;
        /**  * @id/course_common_kclt_content_sectionname_tv
         */
        public static final int course_common_kclt_content_sectionname_tv=0x7f06004c;
        /**  * @id/course_common_kclt_content_themeamount_tv
         */
        public static final int course_common_kclt_content_themeamount_tv=0x7f06004d;
        /**  * @id/course_common_kclt_content_title_tv
         */
        public static final int course_common_kclt_content_title_tv=0x7f06004a;
        /**  * @id/course_common_kclt_detail_back_bt
         */
        public static final int course_common_kclt_detail_back_bt=0x7f060058;
        /**  * @id/course_common_kclt_detail_buttom
         */
        public static final int course_common_kclt_detail_buttom=0x7f060056;
        /**  * @id/course_common_kclt_detail_content_tv
         */
        public static final int course_common_kclt_detail_content_tv=0x7f06005f;
        /**  * @id/course_common_kclt_detail_image
         */
        public static final int course_common_kclt_detail_image=0x7f060057;
        /**  * @id/course_common_kclt_detail_lv
         */
        public static final int course_common_kclt_detail_lv=0x7f06005c;
        /**  * @id/course_common_kclt_detail_name_tv
         */
        public static final int course_common_kclt_detail_name_tv=0x7f06005e;
        /**  * @id/course_common_kclt_detail_reply_bt
         */
        public static final int course_common_kclt_detail_reply_bt=0x7f06005d;
        /**  * @id/course_common_kclt_detail_time_tv
         */
        public static final int course_common_kclt_detail_time_tv=0x7f060060;
        /**  * @id/course_common_kclt_detail_title_tv
         */
        public static final int course_common_kclt_detail_title_tv=0x7f060059;
        /**  * @id/course_common_kclt_detail_tv
         */
        public static final int course_common_kclt_detail_tv=0x7f06005b;
        /**  * @id/course_common_kclt_item_lastpost_name_tv
         */
        public static final int course_common_kclt_item_lastpost_name_tv=0x7f060062;
        /**  * @id/course_common_kclt_item_moderators_tv
         */
        public static final int course_common_kclt_item_moderators_tv=0x7f060061;
        /**  * @id/course_common_kclt_item_time_tv
         */
        public static final int course_common_kclt_item_time_tv=0x7f060064;
        /**  * @id/course_common_kclt_item_ztshu_tv
         */
        public static final int course_common_kclt_item_ztshu_tv=0x7f060063;
        /**  * @id/course_common_kclt_lv
         */
        public static final int course_common_kclt_lv=0x7f060047;
        /**  * @id/course_common_kclt_pubilc_post_title_et
         */
        public static final int course_common_kclt_pubilc_post_title_et=0x7f06006b;
        /**  * @id/course_common_kclt_public_bt_post
         */
        public static final int course_common_kclt_public_bt_post=0x7f060069;
        /**  * @id/course_common_kclt_public_post_back_bt
         */
        public static final int course_common_kclt_public_post_back_bt=0x7f060067;
        /**  * @id/course_common_kclt_public_post_content_et
         */
        public static final int course_common_kclt_public_post_content_et=0x7f06006d;
        /**  * @id/course_common_kclt_public_post_image
         */
        public static final int course_common_kclt_public_post_image=0x7f060066;
        /**  * @id/course_common_kclt_public_post_limit
         */
        public static final int course_common_kclt_public_post_limit=0x7f06006c;
        /**  * @id/course_common_kclt_public_post_titile_bar
         */
        public static final int course_common_kclt_public_post_titile_bar=0x7f060065;
        /**  * @id/course_common_kclt_public_post_title
         */
        public static final int course_common_kclt_public_post_title=0x7f06006a;
        /**  * @id/course_common_kclt_public_post_title_tv
         */
        public static final int course_common_kclt_public_post_title_tv=0x7f060068;
        /**  * @id/course_common_kclt_title_fl
         */
        public static final int course_common_kclt_title_fl=0x7f060045;
        /**  * @id/course_common_kclt_zongshu_tv
         */
        public static final int course_common_kclt_zongshu_tv=0x7f060046;
        /**  * @id/course_common_kctz_back_bt
         */
        public static final int course_common_kctz_back_bt=0x7f06006f;
        /**  * @id/course_common_kctz_image
         */
        public static final int course_common_kctz_image=0x7f06006e;
        /**  * @id/course_common_kctz_lv
         */
        public static final int course_common_kctz_lv=0x7f060072;
        /**  * @id/course_common_kctz_nodate_tv
         */
        public static final int course_common_kctz_nodate_tv=0x7f060071;
        /**  * @id/course_common_kctz_title_tv
         */
        public static final int course_common_kctz_title_tv=0x7f060070;
        /**  * @id/course_common_kczy_item_cftj_tv
         */
        public static final int course_common_kczy_item_cftj_tv=0x7f060081;
        /**  * @id/course_common_kczy_item_jzrq_tv
         */
        public static final int course_common_kczy_item_jzrq_tv=0x7f06007e;
        /**  * @id/course_common_kczy_item_sftj_tv
         */
        public static final int course_common_kczy_item_sftj_tv=0x7f06007f;
        /**  * @id/course_common_kczy_item_sfzx_tv
         */
        public static final int course_common_kczy_item_sfzx_tv=0x7f06007c;
        /**  * @id/course_common_kczy_item_zymc_tv
         */
        public static final int course_common_kczy_item_zymc_tv=0x7f06007b;
        /**  * @id/course_common_kczy_item_zzy_tv
         */
        public static final int course_common_kczy_item_zzy_tv=0x7f060082;
        /**  * @id/course_common_kczy_lv
         */
        public static final int course_common_kczy_lv=0x7f060078;
        /**  * @id/course_common_kczy_nodata_tv
         */
        public static final int course_common_kczy_nodata_tv=0x7f060079;
        /**  * @id/course_common_kczy_rb_all
         */
        public static final int course_common_kczy_rb_all=0x7f060075;
        /**  * @id/course_common_kczy_rb_bizuo
         */
        public static final int course_common_kczy_rb_bizuo=0x7f060076;
        /**  * @id/course_common_kczy_rb_xuanzuo
         */
        public static final int course_common_kczy_rb_xuanzuo=0x7f060077;
        /**  * @id/course_common_kczy_rg
         */
        public static final int course_common_kczy_rg=0x7f060074;
        /**  * @id/course_common_kczy_title_fl
         */
        public static final int course_common_kczy_title_fl=0x7f060073;
        /**  * @id/course_common_spkj_lv
         */
        public static final int course_common_spkj_lv=0x7f060084;
        /**  * @id/course_common_spkj_nodata_tv
         */
        public static final int course_common_spkj_nodata_tv=0x7f060085;
        /**  * @id/course_common_spkj_title_fl
         */
        public static final int course_common_spkj_title_fl=0x7f060083;
        /**  * @id/course_common_tab
         */
        public static final int course_common_tab=0x7f060088;
        /**  * @id/course_common_tab_dyjj
         */
        public static final int course_common_tab_dyjj=0x7f06008e;
        /**  * @id/course_common_tab_kcdc
         */
        public static final int course_common_tab_kcdc=0x7f06008f;
        /**  * @id/course_common_tab_kclt
         */
        public static final int course_common_tab_kclt=0x7f06008c;
        /**  * @id/course_common_tab_kczy
         */
        public static final int course_common_tab_kczy=0x7f06008b;
        /**  * @id/course_common_tab_spkj
         */
        public static final int course_common_tab_spkj=0x7f060089;
        /**  * @id/course_common_tab_sv
         */
        public static final int course_common_tab_sv=0x7f060087;
        /**  * @id/course_common_tab_zxdy
         */
        public static final int course_common_tab_zxdy=0x7f06008d;
        /**  * @id/course_common_tab_zxjg
         */
        public static final int course_common_tab_zxjg=0x7f06008a;
        /**  * @id/course_common_wjdc_back_bt
         */
        public static final int course_common_wjdc_back_bt=0x7f060096;
        /**  * @id/course_common_wjdc_bottom_bar
         */
        public static final int course_common_wjdc_bottom_bar=0x7f060099;
        /**  * @id/course_common_wjdc_image
         */
        public static final int course_common_wjdc_image=0x7f060095;
        /**  * @id/course_common_wjdc_sv
         */
        public static final int course_common_wjdc_sv=0x7f060098;
        /**  * @id/course_common_wjdc_titile_bar
         */
        public static final int course_common_wjdc_titile_bar=0x7f060094;
        /**  * @id/course_common_wjdc_title_tv
         */
        public static final int course_common_wjdc_title_tv=0x7f060097;
        /**  * @id/course_common_zxdy_content_back_bt
         */
        public static final int course_common_zxdy_content_back_bt=0x7f0600a9;
        /**  * @id/course_common_zxdy_content_image
         */
        public static final int course_common_zxdy_content_image=0x7f0600a8;
        /**  * @id/course_common_zxdy_content_item_content_tv
         */
        public static final int course_common_zxdy_content_item_content_tv=0x7f0600af;
        /**  * @id/course_common_zxdy_content_item_name_tv
         */
        public static final int course_common_zxdy_content_item_name_tv=0x7f0600ad;
        /**  * @id/course_common_zxdy_content_item_time_tv
         */
        public static final int course_common_zxdy_content_item_time_tv=0x7f0600ae;
        /**  * @id/course_common_zxdy_content_reply_bt
         */
        public static final int course_common_zxdy_content_reply_bt=0x7f0600ab;
        /**  * @id/course_common_zxdy_content_title_tv
         */
        public static final int course_common_zxdy_content_title_tv=0x7f0600aa;
        /**  * @id/course_common_zxdy_enter_bt
         */
        public static final int course_common_zxdy_enter_bt=0x7f0600a7;
        /**  * @id/course_common_zxdy_ll
         */
        public static final int course_common_zxdy_ll=0x7f0600a3;
        /**  * @id/course_common_zxdy_lv
         */
        public static final int course_common_zxdy_lv=0x7f0600ac;
        /**  * @id/course_common_zxdy_name_tv
         */
        public static final int course_common_zxdy_name_tv=0x7f0600a4;
        /**  * @id/course_common_zxdy_time_tv
         */
        public static final int course_common_zxdy_time_tv=0x7f0600a6;
        /**  * @id/course_common_zxdy_title_fl
         */
        public static final int course_common_zxdy_title_fl=0x7f0600a1;
        /**  * @id/course_common_zxdy_tname_tv
         */
        public static final int course_common_zxdy_tname_tv=0x7f0600a5;
        /**  * @id/course_common_zxdy_wrongtime_tv
         */
        public static final int course_common_zxdy_wrongtime_tv=0x7f0600a2;
        /**  * @id/course_common_zxjg_lv
         */
        public static final int course_common_zxjg_lv=0x7f0600b1;
        /**  * @id/course_common_zxjg_nodata_tv
         */
        public static final int course_common_zxjg_nodata_tv=0x7f0600b2;
        /**  * @id/course_common_zxjg_title_fl
         */
        public static final int course_common_zxjg_title_fl=0x7f0600b0;
        /**  * @id/course_common_zzy_back_bt
         */
        public static final int course_common_zzy_back_bt=0x7f0600b5;
        /**  * @id/course_common_zzy_bottom_bar
         */
        public static final int course_common_zzy_bottom_bar=0x7f0600b8;
        /**  * @id/course_common_zzy_image
         */
        public static final int course_common_zzy_image=0x7f0600b4;
        /**  * @id/course_common_zzy_sv
         */
        public static final int course_common_zzy_sv=0x7f0600b7;
        /**  * @id/course_common_zzy_titile_bar
         */
        public static final int course_common_zzy_titile_bar=0x7f0600b3;
        /**  * @id/course_common_zzy_title_tv
         */
        public static final int course_common_zzy_title_tv=0x7f0600b6;
        /**  * @id/course_content_back_bt
         */
        public static final int course_content_back_bt=0x7f0600c3;
        /**  * @id/course_content_dyjj
         */
        public static final int course_content_dyjj=0x7f0600cc;
        /**  * @id/course_content_image
         */
        public static final int course_content_image=0x7f0600c2;
        /**  * @id/course_content_kcdc
         */
        public static final int course_content_kcdc=0x7f0600cd;
        /**  * @id/course_content_kcdx_bt
         */
        public static final int course_content_kcdx_bt=0x7f0600c6;
        /**  * @id/course_content_kclt
         */
        public static final int course_content_kclt=0x7f0600ca;
        /**  * @id/course_content_kctz_bt
         */
        public static final int course_content_kctz_bt=0x7f0600c5;
        /**  * @id/course_content_kczy
         */
        public static final int course_content_kczy=0x7f0600c9;
        /**  * @id/course_content_spkj
         */
        public static final int course_content_spkj=0x7f0600c7;
        /**  * @id/course_content_title_tv
         */
        public static final int course_content_title_tv=0x7f0600c4;
        /**  * @id/course_content_view_titile_bar
         */
        public static final int course_content_view_titile_bar=0x7f0600c1;
        /**  * @id/course_content_zxdy
         */
        public static final int course_content_zxdy=0x7f0600cb;
        /**  * @id/course_content_zxjg
         */
        public static final int course_content_zxjg=0x7f0600c8;
        /**  * @id/course_select_dialog_view_bt_cancle
         */
        public static final int course_select_dialog_view_bt_cancle=0x7f0600db;
        /**  * @id/course_select_dialog_view_bt_submit
         */
        public static final int course_select_dialog_view_bt_submit=0x7f0600dc;
        /**  * @id/course_select_dialog_view_checkform
         */
        public static final int course_select_dialog_view_checkform=0x7f0600d3;
        /**  * @id/course_select_dialog_view_coursecode
         */
        public static final int course_select_dialog_view_coursecode=0x7f0600cf;
        /**  * @id/course_select_dialog_view_coursename
         */
        public static final int course_select_dialog_view_coursename=0x7f0600ce;
        /**  * @id/course_select_dialog_view_isagain
         */
        public static final int course_select_dialog_view_isagain=0x7f0600d8;
        /**  * @id/course_select_dialog_view_islisten
         */
        public static final int course_select_dialog_view_islisten=0x7f0600d6;
        /**  * @id/course_select_dialog_view_testcode
         */
        public static final int course_select_dialog_view_testcode=0x7f0600d0;
        /**  * @id/course_select_dialog_view_testform
         */
        public static final int course_select_dialog_view_testform=0x7f0600d1;
        /**  * @id/course_select_dialog_view_testresult
         */
        public static final int course_select_dialog_view_testresult=0x7f0600da;
        /**  * @id/course_select_dialog_view_testtime
         */
        public static final int course_select_dialog_view_testtime=0x7f0600d4;
        /**  * @id/course_wjdc_commit
         */
        public static final int course_wjdc_commit=0x7f0600a0;
        /**  * @id/course_wjdc_name_tv
         */
        public static final int course_wjdc_name_tv=0x7f06009a;
        /**  * @id/course_wjdc_question_tv
         */
        public static final int course_wjdc_question_tv=0x7f06009b;
        /**  * @id/course_wjdc_select_ll
         */
        public static final int course_wjdc_select_ll=0x7f06009c;
        /**  * @id/course_wjdc_syt
         */
        public static final int course_wjdc_syt=0x7f06009d;
        /**  * @id/course_wjdc_xyt
         */
        public static final int course_wjdc_xyt=0x7f06009f;
        /**  * @id/course_wjdc_yeshu
         */
        public static final int course_wjdc_yeshu=0x7f06009e;
        /**  * @id/course_zzy_commit
         */
        public static final int course_zzy_commit=0x7f0600bf;
        /**  * @id/course_zzy_name_tv
         */
        public static final int course_zzy_name_tv=0x7f0600b9;
        /**  * @id/course_zzy_question_tv
         */
        public static final int course_zzy_question_tv=0x7f0600ba;
        /**  * @id/course_zzy_save
         */
        public static final int course_zzy_save=0x7f0600bd;
        /**  * @id/course_zzy_select_ll
         */
        public static final int course_zzy_select_ll=0x7f0600bb;
        /**  * @id/course_zzy_syt
         */
        public static final int course_zzy_syt=0x7f0600bc;
        /**  * @id/course_zzy_xyt
         */
        public static final int course_zzy_xyt=0x7f0600c0;
        /**  * @id/course_zzy_yeshu
         */
        public static final int course_zzy_yeshu=0x7f0600be;
        /**  * @id/dialog_button_group
         */
        public static final int dialog_button_group=0x7f0600e1;
        /**  * @id/dialog_content_view
         */
        public static final int dialog_content_view=0x7f0600e0;
        /**  * @id/dialog_divider
         */
        public static final int dialog_divider=0x7f0600de;
        /**  * @id/dialog_message
         */
        public static final int dialog_message=0x7f0600df;
        /**  * @id/dialog_split_v
         */
        public static final int dialog_split_v=0x7f0600e3;
        /**  * @id/dialog_title
         */
        public static final int dialog_title=0x7f0600dd;
        /**  * @id/disabled
         */
        public static final int disabled=0x7f060004;
        /**  * @id/distance_education_imagebt_set
         */
        public static final int distance_education_imagebt_set=0x7f0600e7;
        /**  * @id/distance_education_imagebt_start
         */
        public static final int distance_education_imagebt_start=0x7f0600e8;
        /**  * @id/distance_education_scrollView
         */
        public static final int distance_education_scrollView=0x7f0600e9;
        /**  * @id/distance_education_textView_content
         */
        public static final int distance_education_textView_content=0x7f0600ea;
        /**  * @id/distance_education_title_bar_image
         */
        public static final int distance_education_title_bar_image=0x7f0600e6;
        /**  * @id/distance_education_view_titile_bar
         */
        public static final int distance_education_view_titile_bar=0x7f0600e5;
        /**  * @id/download_back_bt
         */
        public static final int download_back_bt=0x7f0600f1;
        /**  * @id/download_edit_bt
         */
        public static final int download_edit_bt=0x7f0600f3;
        /**  * @id/download_image
         */
        public static final int download_image=0x7f0600f0;
        /**  * @id/download_list_item_bt
         */
        public static final int download_list_item_bt=0x7f0600ff;
        /**  * @id/download_list_item_filename_tv
         */
        public static final int download_list_item_filename_tv=0x7f0600fb;
        /**  * @id/download_list_item_iv
         */
        public static final int download_list_item_iv=0x7f0600fa;
        /**  * @id/download_list_item_pb
         */
        public static final int download_list_item_pb=0x7f0600fd;
        /**  * @id/download_list_item_pb_rl
         */
        public static final int download_list_item_pb_rl=0x7f0600fc;
        /**  * @id/download_list_item_progress_tv
         */
        public static final int download_list_item_progress_tv=0x7f0600fe;
        /**  * @id/download_lv
         */
        public static final int download_lv=0x7f0600f4;
        /**  * @id/download_manage_content_container
         */
        public static final int download_manage_content_container=0x7f0600eb;
        /**  * @id/download_manage_main_tab
         */
        public static final int download_manage_main_tab=0x7f0600ec;
        /**  * @id/download_manage_radio_downloaded
         */
        public static final int download_manage_radio_downloaded=0x7f0600ee;
        /**  * @id/download_manage_radio_downloading
         */
        public static final int download_manage_radio_downloading=0x7f0600ed;
        /**  * @id/download_title_tv
         */
        public static final int download_title_tv=0x7f0600f2;
        /**  * @id/downloaded_list_item_filename_tv
         */
        public static final int downloaded_list_item_filename_tv=0x7f0600f6;
        /**  * @id/downloaded_list_item_filesize_tv
         */
        public static final int downloaded_list_item_filesize_tv=0x7f0600f7;
        /**  * @id/downloaded_list_item_group_tv
         */
        public static final int downloaded_list_item_group_tv=0x7f0600f9;
        /**  * @id/downloaded_list_item_iv
         */
        public static final int downloaded_list_item_iv=0x7f0600f5;
        /**  * @id/downloaded_list_item_openfile_iv
         */
        public static final int downloaded_list_item_openfile_iv=0x7f0600f8;
        /**  * @id/downloaded_titile_bar
         */
        public static final int downloaded_titile_bar=0x7f0600ef;
        /**  * @id/fl_inner
         */
        public static final int fl_inner=0x7f060136;
        /**  * @id/flip
         */
        public static final int flip=0x7f06000a;
        /**  * @id/gridview
         */
        public static final int gridview=0x7f060000;
        /**  * @id/homepage_login_bt
         */
        public static final int homepage_login_bt=0x7f06000c;
        /**  * @id/imageView1
         */
        public static final int imageView1=0x7f06010b;
        /**  * @id/imageView_ring
         */
        public static final int imageView_ring=0x7f060117;
        /**  * @id/imgview_xyfg_1
         */
        public static final int imgview_xyfg_1=0x7f06010d;
        /**  * @id/imgview_xyfg_2
         */
        public static final int imgview_xyfg_2=0x7f06010e;
        /**  * @id/imgview_xyfg_3
         */
        public static final int imgview_xyfg_3=0x7f06010f;
        /**  * @id/imgview_xyfg_4
         */
        public static final int imgview_xyfg_4=0x7f060110;
        /**  * @id/imgview_xyfg_5
         */
        public static final int imgview_xyfg_5=0x7f060111;
        /**  * @id/imgview_xyfg_6
         */
        public static final int imgview_xyfg_6=0x7f060112;
        /**  * @id/kcty_view_imagebt_set
         */
        public static final int kcty_view_imagebt_set=0x7f060102;
        /**  * @id/kcty_view_imagebt_start
         */
        public static final int kcty_view_imagebt_start=0x7f060103;
        /**  * @id/kcty_view_list
         */
        public static final int kcty_view_list=0x7f060104;
        /**  * @id/kcty_view_list_view_content
         */
        public static final int kcty_view_list_view_content=0x7f060106;
        /**  * @id/kcty_view_list_view_image
         */
        public static final int kcty_view_list_view_image=0x7f060105;
        /**  * @id/kcty_view_title_bar_image
         */
        public static final int kcty_view_title_bar_image=0x7f060101;
        /**  * @id/kcty_view_view_titile_bar
         */
        public static final int kcty_view_view_titile_bar=0x7f060100;
        /**  * @id/kczy_cftj
         */
        public static final int kczy_cftj=0x7f060080;
        /**  * @id/kczy_jzrq
         */
        public static final int kczy_jzrq=0x7f06007d;
        /**  * @id/kczy_zymc
         */
        public static final int kczy_zymc=0x7f06007a;
        /**  * @id/land_bt_left
         */
        public static final int land_bt_left=0x7f060113;
        /**  * @id/land_bt_right
         */
        public static final int land_bt_right=0x7f060115;
        /**  * @id/land_imagebt_download
         */
        public static final int land_imagebt_download=0x7f06010a;
        /**  * @id/land_imagebt_set
         */
        public static final int land_imagebt_set=0x7f060109;
        /**  * @id/land_imagebt_start
         */
        public static final int land_imagebt_start=0x7f060118;
        /**  * @id/land_listView_news
         */
        public static final int land_listView_news=0x7f060116;
        /**  * @id/land_title_bar_image
         */
        public static final int land_title_bar_image=0x7f060108;
        /**  * @id/land_title_view_content
         */
        public static final int land_title_view_content=0x7f06011c;
        /**  * @id/land_view_listviewtitle
         */
        public static final int land_view_listviewtitle=0x7f060114;
        /**  * @id/land_view_titile_bar
         */
        public static final int land_view_titile_bar=0x7f060107;
        /**  * @id/left_button
         */
        public static final int left_button=0x7f0600e2;
        /**  * @id/local_video_play_vv
         */
        public static final int local_video_play_vv=0x7f06011d;
        /**  * @id/login_bt_cancel
         */
        public static final int login_bt_cancel=0x7f060122;
        /**  * @id/login_bt_login
         */
        public static final int login_bt_login=0x7f060123;
        /**  * @id/login_checkbox_autologin
         */
        public static final int login_checkbox_autologin=0x7f060121;
        /**  * @id/login_checkbox_savepw
         */
        public static final int login_checkbox_savepw=0x7f060120;
        /**  * @id/login_edittext_id
         */
        public static final int login_edittext_id=0x7f06011e;
        /**  * @id/login_edittext_pw
         */
        public static final int login_edittext_pw=0x7f06011f;
        /**  * @id/logout_sw_auto
         */
        public static final int logout_sw_auto=0x7f060129;
        /**  * @id/logout_sw_pw
         */
        public static final int logout_sw_pw=0x7f060128;
        /**  * @id/logout_title_bar_image
         */
        public static final int logout_title_bar_image=0x7f060125;
        /**  * @id/logout_view_btlogout
         */
        public static final int logout_view_btlogout=0x7f06012a;
        /**  * @id/logout_view_imagebt_ret
         */
        public static final int logout_view_imagebt_ret=0x7f060126;
        /**  * @id/logout_view_name
         */
        public static final int logout_view_name=0x7f060127;
        /**  * @id/logout_view_titile_bar
         */
        public static final int logout_view_titile_bar=0x7f060124;
        /**  * @id/logout_view_version
         */
        public static final int logout_view_version=0x7f06012b;
        /**  * @id/mainView
         */
        public static final int mainView=0x7f06000d;
        /**  * @id/main_tab_view_rb_kcty
         */
        public static final int main_tab_view_rb_kcty=0x7f060131;
        /**  * @id/main_tab_view_rb_main
         */
        public static final int main_tab_view_rb_main=0x7f06012f;
        /**  * @id/main_tab_view_rb_xywh
         */
        public static final int main_tab_view_rb_xywh=0x7f060130;
        /**  * @id/main_tab_view_rb_yczs
         */
        public static final int main_tab_view_rb_yczs=0x7f06012e;
        /**  * @id/main_tab_view_rb_yxjy
         */
        public static final int main_tab_view_rb_yxjy=0x7f06012d;
        /**  * @id/main_tab_view_show
         */
        public static final int main_tab_view_show=0x7f060132;
        /**  * @id/main_view_tab
         */
        public static final int main_view_tab=0x7f06012c;
        /**  * @id/manualOnly
         */
        public static final int manualOnly=0x7f060005;
        /**  * @id/mytable
         */
        public static final int mytable=0x7f060172;
        /**  * @id/mytable_1
         */
        public static final int mytable_1=0x7f0601df;
        /**  * @id/mytable_2
         */
        public static final int mytable_2=0x7f060202;
        /**  * @id/mytable_3
         */
        public static final int mytable_3=0x7f0601d9;
        /**  * @id/mytable_4
         */
        public static final int mytable_4=0x7f060213;
        /**  * @id/mytable_5
         */
        public static final int mytable_5=0x7f06020c;
        /**  * @id/newtitlelist_content
         */
        public static final int newtitlelist_content=0x7f06011b;
        /**  * @id/newtitlelist_date_day
         */
        public static final int newtitlelist_date_day=0x7f06011a;
        /**  * @id/newtitlelist_manth
         */
        public static final int newtitlelist_manth=0x7f060119;
        /**  * @id/online_video
         */
        public static final int online_video=0x7f060133;
        /**  * @id/open_office_pb
         */
        public static final int open_office_pb=0x7f060134;
        /**  * @id/open_office_tv
         */
        public static final int open_office_tv=0x7f060135;
        /**  * @id/pullDownFromTop
         */
        public static final int pullDownFromTop=0x7f060006;
        /**  * @id/pullFromEnd
         */
        public static final int pullFromEnd=0x7f060007;
        /**  * @id/pullFromStart
         */
        public static final int pullFromStart=0x7f060008;
        /**  * @id/pullUpFromBottom
         */
        public static final int pullUpFromBottom=0x7f060009;
        /**  * @id/pull_to_refresh_image
         */
        public static final int pull_to_refresh_image=0x7f060137;
        /**  * @id/pull_to_refresh_progress
         */
        public static final int pull_to_refresh_progress=0x7f060138;
        /**  * @id/pull_to_refresh_sub_text
         */
        public static final int pull_to_refresh_sub_text=0x7f06013a;
        /**  * @id/pull_to_refresh_text
         */
        public static final int pull_to_refresh_text=0x7f060139;
        /**  * @id/quetionnaire_list_view_tx
         */
        public static final int quetionnaire_list_view_tx=0x7f06013b;
        /**  * @id/right_button
         */
        public static final int right_button=0x7f0600e4;
        /**  * @id/rotate
         */
        public static final int rotate=0x7f06000b;
        /**  * @id/scrollview
         */
        public static final int scrollview=0x7f060002;
        /**  * @id/student_chaxun_ksgl_view_btcjcx
         */
        public static final int student_chaxun_ksgl_view_btcjcx=0x7f06013e;
        /**  * @id/student_chaxun_ksgl_view_btkcxx
         */
        public static final int student_chaxun_ksgl_view_btkcxx=0x7f060141;
        /**  * @id/student_chaxun_ksgl_view_btxk
         */
        public static final int student_chaxun_ksgl_view_btxk=0x7f060147;
        /**  * @id/student_chaxun_ksgl_view_btxkxx
         */
        public static final int student_chaxun_ksgl_view_btxkxx=0x7f060144;
        /**  * @id/student_cjcx_view_btcx
         */
        public static final int student_cjcx_view_btcx=0x7f06014f;
        /**  * @id/student_cjcx_view_btret
         */
        public static final int student_cjcx_view_btret=0x7f06014a;
        /**  * @id/student_cjcx_view_sp_kcnr
         */
        public static final int student_cjcx_view_sp_kcnr=0x7f06014d;
        /**  * @id/student_cjcx_view_sp_kxpc
         */
        public static final int student_cjcx_view_sp_kxpc=0x7f06014c;
        /**  * @id/student_cjcx_view_sp_sfjg
         */
        public static final int student_cjcx_view_sp_sfjg=0x7f06014e;
        /**  * @id/student_cjcx_view_titile_bar
         */
        public static final int student_cjcx_view_titile_bar=0x7f060148;
        /**  * @id/student_cjcx_view_titile_txt
         */
        public static final int student_cjcx_view_titile_txt=0x7f06014b;
        /**  * @id/student_cjcx_view_title
         */
        public static final int student_cjcx_view_title=0x7f060149;
        /**  * @id/student_cjcx_view_web
         */
        public static final int student_cjcx_view_web=0x7f060150;
        /**  * @id/student_ckzl_back_bt
         */
        public static final int student_ckzl_back_bt=0x7f060153;
        /**  * @id/student_ckzl_image
         */
        public static final int student_ckzl_image=0x7f060152;
        /**  * @id/student_ckzl_list_iv
         */
        public static final int student_ckzl_list_iv=0x7f060157;
        /**  * @id/student_ckzl_list_tv
         */
        public static final int student_ckzl_list_tv=0x7f060156;
        /**  * @id/student_ckzl_lv
         */
        public static final int student_ckzl_lv=0x7f060155;
        /**  * @id/student_ckzl_title_tv
         */
        public static final int student_ckzl_title_tv=0x7f060154;
        /**  * @id/student_ckzl_view_titile_bar
         */
        public static final int student_ckzl_view_titile_bar=0x7f060151;
        /**  * @id/student_common_query_back_bt
         */
        public static final int student_common_query_back_bt=0x7f06015a;
        /**  * @id/student_common_query_back_bt_4
         */
        public static final int student_common_query_back_bt_4=0x7f0601fd;
        /**  * @id/student_common_query_back_bt_5
         */
        public static final int student_common_query_back_bt_5=0x7f060215;
        /**  * @id/student_common_query_image_4
         */
        public static final int student_common_query_image_4=0x7f0601e2;
        /**  * @id/student_common_query_image_5
         */
        public static final int student_common_query_image_5=0x7f060214;
        /**  * @id/student_common_query_image_two
         */
        public static final int student_common_query_image_two=0x7f060159;
        /**  * @id/student_common_query_tab
         */
        public static final int student_common_query_tab=0x7f06015d;
        /**  * @id/student_common_query_tabview_frame
         */
        public static final int student_common_query_tabview_frame=0x7f06015c;
        /**  * @id/student_common_query_view_titile_bar
         */
        public static final int student_common_query_view_titile_bar=0x7f060158;
        /**  * @id/student_course_learning_back_bt
         */
        public static final int student_course_learning_back_bt=0x7f060165;
        /**  * @id/student_course_learning_elv
         */
        public static final int student_course_learning_elv=0x7f060166;
        /**  * @id/student_course_learning_image
         */
        public static final int student_course_learning_image=0x7f060164;
        /**  * @id/student_course_learning_view_titile_bar
         */
        public static final int student_course_learning_view_titile_bar=0x7f060163;
        /**  * @id/student_course_list_child_item_tv
         */
        public static final int student_course_list_child_item_tv=0x7f060167;
        /**  * @id/student_course_list_group_item_im
         */
        public static final int student_course_list_group_item_im=0x7f060169;
        /**  * @id/student_course_list_group_item_tv
         */
        public static final int student_course_list_group_item_tv=0x7f060168;
        /**  * @id/student_courseselect_dialog_layout_checkform
         */
        public static final int student_courseselect_dialog_layout_checkform=0x7f0600d2;
        /**  * @id/student_courseselect_dialog_layout_isagain
         */
        public static final int student_courseselect_dialog_layout_isagain=0x7f0600d7;
        /**  * @id/student_courseselect_dialog_layout_islisten
         */
        public static final int student_courseselect_dialog_layout_islisten=0x7f0600d5;
        /**  * @id/student_courseselect_dialog_layout_testresult
         */
        public static final int student_courseselect_dialog_layout_testresult=0x7f0600d9;
        /**  * @id/student_kcxk_view_btcx
         */
        public static final int student_kcxk_view_btcx=0x7f06016f;
        /**  * @id/student_kcxk_view_btret
         */
        public static final int student_kcxk_view_btret=0x7f06016c;
        /**  * @id/student_kcxk_view_searresult
         */
        public static final int student_kcxk_view_searresult=0x7f060170;
        /**  * @id/student_kcxk_view_sp_kspc
         */
        public static final int student_kcxk_view_sp_kspc=0x7f06016e;
        /**  * @id/student_kcxk_view_tbltitle
         */
        public static final int student_kcxk_view_tbltitle=0x7f060171;
        /**  * @id/student_kcxk_view_titile_bar
         */
        public static final int student_kcxk_view_titile_bar=0x7f06016a;
        /**  * @id/student_kcxk_view_titile_txt
         */
        public static final int student_kcxk_view_titile_txt=0x7f06016d;
        /**  * @id/student_kcxk_view_title
         */
        public static final int student_kcxk_view_title=0x7f06016b;
        /**  * @id/student_main_content_container
         */
        public static final int student_main_content_container=0x7f060173;
        /**  * @id/student_main_tab
         */
        public static final int student_main_tab=0x7f060174;
        /**  * @id/student_moneybaseinfo_view_imagebt_set
         */
        public static final int student_moneybaseinfo_view_imagebt_set=0x7f06017c;
        /**  * @id/student_moneybaseinfo_view_ly_alipay
         */
        public static final int student_moneybaseinfo_view_ly_alipay=0x7f06017e;
        /**  * @id/student_moneybaseinfo_view_pay
         */
        public static final int student_moneybaseinfo_view_pay=0x7f060181;
        /**  * @id/student_moneybaseinfo_view_title
         */
        public static final int student_moneybaseinfo_view_title=0x7f06017d;
        /**  * @id/student_moneybaseinfo_view_title_bar_image
         */
        public static final int student_moneybaseinfo_view_title_bar_image=0x7f06017b;
        /**  * @id/student_moneybaseinfo_view_tx_fee
         */
        public static final int student_moneybaseinfo_view_tx_fee=0x7f060180;
        /**  * @id/student_moneybaseinfo_view_tx_title
         */
        public static final int student_moneybaseinfo_view_tx_title=0x7f06017f;
        /**  * @id/student_moneybaseinfo_view_view_titile_bar
         */
        public static final int student_moneybaseinfo_view_view_titile_bar=0x7f06017a;
        /**  * @id/student_moneybaseinfo_view_web
         */
        public static final int student_moneybaseinfo_view_web=0x7f060182;
        /**  * @id/student_nagivation_common_query_ib
         */
        public static final int student_nagivation_common_query_ib=0x7f06018c;
        /**  * @id/student_nagivation_common_query_ib_two
         */
        public static final int student_nagivation_common_query_ib_two=0x7f06015b;
        /**  * @id/student_nagivation_courselearning_ib
         */
        public static final int student_nagivation_courselearning_ib=0x7f06018a;
        /**  * @id/student_nagivation_download_management_ib
         */
        public static final int student_nagivation_download_management_ib=0x7f06018d;
        /**  * @id/student_nagivation_personal_notice_ib
         */
        public static final int student_nagivation_personal_notice_ib=0x7f06018b;
        /**  * @id/student_nagivation_view_l_welcome
         */
        public static final int student_nagivation_view_l_welcome=0x7f060188;
        /**  * @id/student_nagivation_view_linearlayout
         */
        public static final int student_nagivation_view_linearlayout=0x7f060183;
        /**  * @id/student_nagivation_view_titile_bar
         */
        public static final int student_nagivation_view_titile_bar=0x7f060184;
        /**  * @id/student_query_select_list_group_icon
         */
        public static final int student_query_select_list_group_icon=0x7f06018f;
        /**  * @id/student_query_select_list_group_name
         */
        public static final int student_query_select_list_group_name=0x7f06018e;
        /**  * @id/student_query_xk_btret
         */
        public static final int student_query_xk_btret=0x7f060192;
        /**  * @id/student_query_xk_list
         */
        public static final int student_query_xk_list=0x7f060194;
        /**  * @id/student_query_xk_list_view_ck
         */
        public static final int student_query_xk_list_view_ck=0x7f060195;
        /**  * @id/student_query_xk_list_view_kcdm
         */
        public static final int student_query_xk_list_view_kcdm=0x7f060196;
        /**  * @id/student_query_xk_list_view_kcmc
         */
        public static final int student_query_xk_list_view_kcmc=0x7f060197;
        /**  * @id/student_query_xk_list_view_kssj
         */
        public static final int student_query_xk_list_view_kssj=0x7f06019a;
        /**  * @id/student_query_xk_list_view_kstl
         */
        public static final int student_query_xk_list_view_kstl=0x7f06019b;
        /**  * @id/student_query_xk_list_view_ksxs
         */
        public static final int student_query_xk_list_view_ksxs=0x7f060199;
        /**  * @id/student_query_xk_list_view_sjdm
         */
        public static final int student_query_xk_list_view_sjdm=0x7f060198;
        /**  * @id/student_query_xk_titile_bar
         */
        public static final int student_query_xk_titile_bar=0x7f060190;
        /**  * @id/student_query_xk_titile_txt
         */
        public static final int student_query_xk_titile_txt=0x7f060193;
        /**  * @id/student_query_xk_title
         */
        public static final int student_query_xk_title=0x7f060191;
        /**  * @id/student_questionnaire_view_list
         */
        public static final int student_questionnaire_view_list=0x7f06019c;
        /**  * @id/student_radio_common_query
         */
        public static final int student_radio_common_query=0x7f060178;
        /**  * @id/student_radio_course_learning
         */
        public static final int student_radio_course_learning=0x7f060176;
        /**  * @id/student_radio_download_management
         */
        public static final int student_radio_download_management=0x7f060179;
        /**  * @id/student_radio_educational_query
         */
        public static final int student_radio_educational_query=0x7f060160;
        /**  * @id/student_radio_money_management
         */
        public static final int student_radio_money_management=0x7f06015e;
        /**  * @id/student_radio_nagivation
         */
        public static final int student_radio_nagivation=0x7f060175;
        /**  * @id/student_radio_personal_notice
         */
        public static final int student_radio_personal_notice=0x7f060177;
        /**  * @id/student_radio_questionnaire
         */
        public static final int student_radio_questionnaire=0x7f060162;
        /**  * @id/student_radio_teaching_management
         */
        public static final int student_radio_teaching_management=0x7f060161;
        /**  * @id/student_radio_test_management
         */
        public static final int student_radio_test_management=0x7f06015f;
        /**  * @id/student_radio_tkkc_ckzl
         */
        public static final int student_radio_tkkc_ckzl=0x7f0601b5;
        /**  * @id/student_radio_tkkc_spkj
         */
        public static final int student_radio_tkkc_spkj=0x7f0601b4;
        /**  * @id/student_radio_tkkc_tklx
         */
        public static final int student_radio_tkkc_tklx=0x7f0601b7;
        /**  * @id/student_radio_tkkc_tkmn
         */
        public static final int student_radio_tkkc_tkmn=0x7f0601b6;
        /**  * @id/student_spkj_back_bt
         */
        public static final int student_spkj_back_bt=0x7f06019f;
        /**  * @id/student_spkj_image
         */
        public static final int student_spkj_image=0x7f06019e;
        /**  * @id/student_spkj_list_download_tv
         */
        public static final int student_spkj_list_download_tv=0x7f0601a5;
        /**  * @id/student_spkj_list_item_im
         */
        public static final int student_spkj_list_item_im=0x7f0601a3;
        /**  * @id/student_spkj_list_item_tv
         */
        public static final int student_spkj_list_item_tv=0x7f0601a4;
        /**  * @id/student_spkj_list_topic_download_tv
         */
        public static final int student_spkj_list_topic_download_tv=0x7f0601a8;
        /**  * @id/student_spkj_list_topic_item_im
         */
        public static final int student_spkj_list_topic_item_im=0x7f0601a6;
        /**  * @id/student_spkj_list_topic_item_topical
         */
        public static final int student_spkj_list_topic_item_topical=0x7f0601a9;
        /**  * @id/student_spkj_list_topic_item_tv
         */
        public static final int student_spkj_list_topic_item_tv=0x7f0601a7;
        /**  * @id/student_spkj_lv
         */
        public static final int student_spkj_lv=0x7f0601a1;
        /**  * @id/student_spkj_nodata_tv
         */
        public static final int student_spkj_nodata_tv=0x7f0601a2;
        /**  * @id/student_spkj_title_tv
         */
        public static final int student_spkj_title_tv=0x7f0601a0;
        /**  * @id/student_spkj_view_titile_bar
         */
        public static final int student_spkj_view_titile_bar=0x7f06019d;
        /**  * @id/student_title_bar_image
         */
        public static final int student_title_bar_image=0x7f060185;
        /**  * @id/student_title_homepage_bt
         */
        public static final int student_title_homepage_bt=0x7f060186;
        /**  * @id/student_title_logout_bt
         */
        public static final int student_title_logout_bt=0x7f060187;
        /**  * @id/student_tkkc_back_bt
         */
        public static final int student_tkkc_back_bt=0x7f0601ac;
        /**  * @id/student_tkkc_ckzl
         */
        public static final int student_tkkc_ckzl=0x7f0601af;
        /**  * @id/student_tkkc_content_container
         */
        public static final int student_tkkc_content_container=0x7f0601b2;
        /**  * @id/student_tkkc_image
         */
        public static final int student_tkkc_image=0x7f0601ab;
        /**  * @id/student_tkkc_spkj
         */
        public static final int student_tkkc_spkj=0x7f0601ae;
        /**  * @id/student_tkkc_tab
         */
        public static final int student_tkkc_tab=0x7f0601b3;
        /**  * @id/student_tkkc_title_tv
         */
        public static final int student_tkkc_title_tv=0x7f0601ad;
        /**  * @id/student_tkkc_tklx
         */
        public static final int student_tkkc_tklx=0x7f0601b1;
        /**  * @id/student_tkkc_tkmn
         */
        public static final int student_tkkc_tkmn=0x7f0601b0;
        /**  * @id/student_tkkc_view_titile_bar
         */
        public static final int student_tkkc_view_titile_bar=0x7f0601aa;
        /**  * @id/student_tklx_back_bt
         */
        public static final int student_tklx_back_bt=0x7f0601ba;
        /**  * @id/student_tklx_image
         */
        public static final int student_tklx_image=0x7f0601b9;
        /**  * @id/student_tklx_lv
         */
        public static final int student_tklx_lv=0x7f0601bc;
        /**  * @id/student_tklx_title_tv
         */
        public static final int student_tklx_title_tv=0x7f0601bb;
        /**  * @id/student_tklx_view_titile_bar
         */
        public static final int student_tklx_view_titile_bar=0x7f0601b8;
        /**  * @id/student_tkmn_back_bt
         */
        public static final int student_tkmn_back_bt=0x7f0601bf;
        /**  * @id/student_tkmn_image
         */
        public static final int student_tkmn_image=0x7f0601be;
        /**  * @id/student_tkmn_title_tv
         */
        public static final int student_tkmn_title_tv=0x7f0601c0;
        /**  * @id/student_tkmn_view_titile_bar
         */
        public static final int student_tkmn_view_titile_bar=0x7f0601bd;
        /**  * @id/student_tkmn_wv
         */
        public static final int student_tkmn_wv=0x7f0601c1;
        /**  * @id/student_welcome_tv
         */
        public static final int student_welcome_tv=0x7f060189;
        /**  * @id/student_xkxx_view_btcx
         */
        public static final int student_xkxx_view_btcx=0x7f0601c7;
        /**  * @id/student_xkxx_view_btret
         */
        public static final int student_xkxx_view_btret=0x7f0601c4;
        /**  * @id/student_xkxx_view_searresult
         */
        public static final int student_xkxx_view_searresult=0x7f0601c8;
        /**  * @id/student_xkxx_view_sp_kspc
         */
        public static final int student_xkxx_view_sp_kspc=0x7f0601c6;
        /**  * @id/student_xkxx_view_tbltitle
         */
        public static final int student_xkxx_view_tbltitle=0x7f0601c9;
        /**  * @id/student_xkxx_view_titile_bar
         */
        public static final int student_xkxx_view_titile_bar=0x7f0601c2;
        /**  * @id/student_xkxx_view_titile_txt
         */
        public static final int student_xkxx_view_titile_txt=0x7f0601c5;
        /**  * @id/student_xkxx_view_title
         */
        public static final int student_xkxx_view_title=0x7f0601c3;
        /**  * @id/teacher_common_quer_edueduanciaon_title
         */
        public static final int teacher_common_quer_edueduanciaon_title=0x7f0601d8;
        /**  * @id/teacher_common_query_1
         */
        public static final int teacher_common_query_1=0x7f0601dd;
        /**  * @id/teacher_common_query_2
         */
        public static final int teacher_common_query_2=0x7f060200;
        /**  * @id/teacher_common_query_3
         */
        public static final int teacher_common_query_3=0x7f0601d7;
        /**  * @id/teacher_common_query_addresslist
         */
        public static final int teacher_common_query_addresslist=0x7f06020a;
        /**  * @id/teacher_common_query_addresslist_title
         */
        public static final int teacher_common_query_addresslist_title=0x7f06020b;
        /**  * @id/teacher_common_query_back_bt_3
         */
        public static final int teacher_common_query_back_bt_3=0x7f0601d1;
        /**  * @id/teacher_common_query_back_bt_6
         */
        public static final int teacher_common_query_back_bt_6=0x7f06020e;
        /**  * @id/teacher_common_query_back_bt_7
         */
        public static final int teacher_common_query_back_bt_7=0x7f060205;
        /**  * @id/teacher_common_query_bgview
         */
        public static final int teacher_common_query_bgview=0x7f0601fc;
        /**  * @id/teacher_common_query_bnt1
         */
        public static final int teacher_common_query_bnt1=0x7f0601cc;
        /**  * @id/teacher_common_query_bnt2
         */
        public static final int teacher_common_query_bnt2=0x7f0601ce;
        /**  * @id/teacher_common_query_ib_3
         */
        public static final int teacher_common_query_ib_3=0x7f0601d2;
        /**  * @id/teacher_common_query_ib_4
         */
        public static final int teacher_common_query_ib_4=0x7f0601e4;
        /**  * @id/teacher_common_query_ib_6
         */
        public static final int teacher_common_query_ib_6=0x7f06020f;
        /**  * @id/teacher_common_query_ib_7
         */
        public static final int teacher_common_query_ib_7=0x7f060206;
        /**  * @id/teacher_common_query_image_3
         */
        public static final int teacher_common_query_image_3=0x7f0601d0;
        /**  * @id/teacher_common_query_image_6
         */
        public static final int teacher_common_query_image_6=0x7f06020d;
        /**  * @id/teacher_common_query_image_7
         */
        public static final int teacher_common_query_image_7=0x7f060204;
        /**  * @id/teacher_common_query_num1
         */
        public static final int teacher_common_query_num1=0x7f0601cb;
        /**  * @id/teacher_common_query_num2
         */
        public static final int teacher_common_query_num2=0x7f0601cd;
        /**  * @id/teacher_common_query_radiogrop
         */
        public static final int teacher_common_query_radiogrop=0x7f0601f5;
        /**  * @id/teacher_common_query_scollview
         */
        public static final int teacher_common_query_scollview=0x7f0601f4;
        /**  * @id/teacher_common_query_sinformationbtn
         */
        public static final int teacher_common_query_sinformationbtn=0x7f060211;
        /**  * @id/teacher_common_query_sinformationbtn_title
         */
        public static final int teacher_common_query_sinformationbtn_title=0x7f060212;
        /**  * @id/teacher_common_query_spinner1
         */
        public static final int teacher_common_query_spinner1=0x7f0601db;
        /**  * @id/teacher_common_query_spinner2
         */
        public static final int teacher_common_query_spinner2=0x7f0601ff;
        /**  * @id/teacher_common_query_spinner3
         */
        public static final int teacher_common_query_spinner3=0x7f0601d3;
        /**  * @id/teacher_common_query_student_showmore1
         */
        public static final int teacher_common_query_student_showmore1=0x7f0601e0;
        /**  * @id/teacher_common_query_student_showmore2
         */
        public static final int teacher_common_query_student_showmore2=0x7f060203;
        /**  * @id/teacher_common_query_student_showmore3
         */
        public static final int teacher_common_query_student_showmore3=0x7f0601da;
        /**  * @id/teacher_common_query_student_title
         */
        public static final int teacher_common_query_student_title=0x7f0601de;
        /**  * @id/teacher_common_query_studentphoto_bt_back
         */
        public static final int teacher_common_query_studentphoto_bt_back=0x7f0601e3;
        /**  * @id/teacher_common_query_studentphoto_tx_id
         */
        public static final int teacher_common_query_studentphoto_tx_id=0x7f0601ea;
        /**  * @id/teacher_common_query_studentphoto_tx_idNum
         */
        public static final int teacher_common_query_studentphoto_tx_idNum=0x7f0601f0;
        /**  * @id/teacher_common_query_studentphoto_tx_isOK
         */
        public static final int teacher_common_query_studentphoto_tx_isOK=0x7f0601f3;
        /**  * @id/teacher_common_query_studentphoto_tx_major
         */
        public static final int teacher_common_query_studentphoto_tx_major=0x7f0601eb;
        /**  * @id/teacher_common_query_studentphoto_tx_mobileNum
         */
        public static final int teacher_common_query_studentphoto_tx_mobileNum=0x7f0601ef;
        /**  * @id/teacher_common_query_studentphoto_tx_name
         */
        public static final int teacher_common_query_studentphoto_tx_name=0x7f0601e8;
        /**  * @id/teacher_common_query_studentphoto_tx_sex
         */
        public static final int teacher_common_query_studentphoto_tx_sex=0x7f0601e9;
        /**  * @id/teacher_common_query_studentphoto_tx_stuCenter
         */
        public static final int teacher_common_query_studentphoto_tx_stuCenter=0x7f0601ee;
        /**  * @id/teacher_common_query_studentphoto_tx_stuIndex
         */
        public static final int teacher_common_query_studentphoto_tx_stuIndex=0x7f0601ec;
        /**  * @id/teacher_common_query_studentphoto_tx_stuType
         */
        public static final int teacher_common_query_studentphoto_tx_stuType=0x7f0601f2;
        /**  * @id/teacher_common_query_studentphoto_tx_trainLevel
         */
        public static final int teacher_common_query_studentphoto_tx_trainLevel=0x7f0601f1;
        /**  * @id/teacher_common_query_tbltitle
         */
        public static final int teacher_common_query_tbltitle=0x7f060201;
        /**  * @id/teacher_common_query_view_titile_bar
         */
        public static final int teacher_common_query_view_titile_bar=0x7f0601cf;
        /**  * @id/teacher_course_learning_back_bt
         */
        public static final int teacher_course_learning_back_bt=0x7f060219;
        /**  * @id/teacher_course_learning_charge_lv
         */
        public static final int teacher_course_learning_charge_lv=0x7f06021f;
        /**  * @id/teacher_course_learning_charge_tv
         */
        public static final int teacher_course_learning_charge_tv=0x7f06021d;
        /**  * @id/teacher_course_learning_coursemanage_bt
         */
        public static final int teacher_course_learning_coursemanage_bt=0x7f06021e;
        /**  * @id/teacher_course_learning_image
         */
        public static final int teacher_course_learning_image=0x7f060218;
        /**  * @id/teacher_course_learning_list_tv
         */
        public static final int teacher_course_learning_list_tv=0x7f060220;
        /**  * @id/teacher_course_learning_query_bt
         */
        public static final int teacher_course_learning_query_bt=0x7f06021c;
        /**  * @id/teacher_course_learning_query_et
         */
        public static final int teacher_course_learning_query_et=0x7f06021b;
        /**  * @id/teacher_course_learning_query_layout
         */
        public static final int teacher_course_learning_query_layout=0x7f06021a;
        /**  * @id/teacher_course_learning_view_titile_bar
         */
        public static final int teacher_course_learning_view_titile_bar=0x7f060217;
        /**  * @id/teacher_course_manage_back_bt
         */
        public static final int teacher_course_manage_back_bt=0x7f060224;
        /**  * @id/teacher_course_manage_image
         */
        public static final int teacher_course_manage_image=0x7f060223;
        /**  * @id/teacher_course_manage_item_add_bt
         */
        public static final int teacher_course_manage_item_add_bt=0x7f06022d;
        /**  * @id/teacher_course_manage_item_add_tv
         */
        public static final int teacher_course_manage_item_add_tv=0x7f06022c;
        /**  * @id/teacher_course_manage_item_name_tv
         */
        public static final int teacher_course_manage_item_name_tv=0x7f06022b;
        /**  * @id/teacher_course_manage_ll
         */
        public static final int teacher_course_manage_ll=0x7f060221;
        /**  * @id/teacher_course_manage_lv
         */
        public static final int teacher_course_manage_lv=0x7f06022a;
        /**  * @id/teacher_course_manage_query_bt
         */
        public static final int teacher_course_manage_query_bt=0x7f060228;
        /**  * @id/teacher_course_manage_query_et
         */
        public static final int teacher_course_manage_query_et=0x7f060227;
        /**  * @id/teacher_course_manage_query_layout
         */
        public static final int teacher_course_manage_query_layout=0x7f060226;
        /**  * @id/teacher_course_manage_save_bt
         */
        public static final int teacher_course_manage_save_bt=0x7f060229;
        /**  * @id/teacher_course_manage_titile_bar
         */
        public static final int teacher_course_manage_titile_bar=0x7f060222;
        /**  * @id/teacher_course_manage_title_tv
         */
        public static final int teacher_course_manage_title_tv=0x7f060225;
        /**  * @id/teacher_input_Professional
         */
        public static final int teacher_input_Professional=0x7f0601d4;
        /**  * @id/teacher_input_classname
         */
        public static final int teacher_input_classname=0x7f0601fe;
        /**  * @id/teacher_input_name
         */
        public static final int teacher_input_name=0x7f0601d5;
        /**  * @id/teacher_input_num
         */
        public static final int teacher_input_num=0x7f0601d6;
        /**  * @id/teacher_input_sinformation
         */
        public static final int teacher_input_sinformation=0x7f060210;
        /**  * @id/teacher_input_stdaycenter
         */
        public static final int teacher_input_stdaycenter=0x7f060207;
        /**  * @id/teacher_input_studycenter
         */
        public static final int teacher_input_studycenter=0x7f0601dc;
        /**  * @id/teacher_input_teacherid
         */
        public static final int teacher_input_teacherid=0x7f060208;
        /**  * @id/teacher_input_teachername
         */
        public static final int teacher_input_teachername=0x7f060209;
        /**  * @id/teacher_main_content_container
         */
        public static final int teacher_main_content_container=0x7f06022e;
        /**  * @id/teacher_main_tab
         */
        public static final int teacher_main_tab=0x7f06022f;
        /**  * @id/teacher_nagivation_common_query_ib
         */
        public static final int teacher_nagivation_common_query_ib=0x7f06023e;
        /**  * @id/teacher_nagivation_coursemanagement_ib
         */
        public static final int teacher_nagivation_coursemanagement_ib=0x7f06023c;
        /**  * @id/teacher_nagivation_download_management_ib
         */
        public static final int teacher_nagivation_download_management_ib=0x7f06023f;
        /**  * @id/teacher_nagivation_personal_notice_ib
         */
        public static final int teacher_nagivation_personal_notice_ib=0x7f06023d;
        /**  * @id/teacher_nagivation_view_l_welcome
         */
        public static final int teacher_nagivation_view_l_welcome=0x7f06023a;
        /**  * @id/teacher_nagivation_view_linearlayout
         */
        public static final int teacher_nagivation_view_linearlayout=0x7f060235;
        /**  * @id/teacher_nagivation_view_titile_bar
         */
        public static final int teacher_nagivation_view_titile_bar=0x7f060236;
        /**  * @id/teacher_query_studentphoto_view_bt_query
         */
        public static final int teacher_query_studentphoto_view_bt_query=0x7f0601e6;
        /**  * @id/teacher_query_studentphoto_view_ed_id
         */
        public static final int teacher_query_studentphoto_view_ed_id=0x7f0601e5;
        /**  * @id/teacher_query_studentphoto_view_infoview
         */
        public static final int teacher_query_studentphoto_view_infoview=0x7f0601e7;
        /**  * @id/teacher_query_studentphoto_view_titile_bar
         */
        public static final int teacher_query_studentphoto_view_titile_bar=0x7f0601e1;
        /**  * @id/teacher_query_studentphoto_view_web
         */
        public static final int teacher_query_studentphoto_view_web=0x7f0601ed;
        /**  * @id/teacher_query_studycenter_common_query1
         */
        public static final int teacher_query_studycenter_common_query1=0x7f060240;
        /**  * @id/teacher_query_studycenter_view_edu
         */
        public static final int teacher_query_studycenter_view_edu=0x7f060242;
        /**  * @id/teacher_query_studycenter_view_pc
         */
        public static final int teacher_query_studycenter_view_pc=0x7f060241;
        /**  * @id/teacher_query_studycenter_view_search
         */
        public static final int teacher_query_studycenter_view_search=0x7f060244;
        /**  * @id/teacher_query_studycenter_view_showmore1
         */
        public static final int teacher_query_studycenter_view_showmore1=0x7f060247;
        /**  * @id/teacher_query_studycenter_view_special
         */
        public static final int teacher_query_studycenter_view_special=0x7f060243;
        /**  * @id/teacher_query_studycenter_view_table
         */
        public static final int teacher_query_studycenter_view_table=0x7f060246;
        /**  * @id/teacher_query_studycenter_viewstudent_title
         */
        public static final int teacher_query_studycenter_viewstudent_title=0x7f060245;
        /**  * @id/teacher_radio_common_query
         */
        public static final int teacher_radio_common_query=0x7f060233;
        /**  * @id/teacher_radio_course_learning
         */
        public static final int teacher_radio_course_learning=0x7f060231;
        /**  * @id/teacher_radio_download_management
         */
        public static final int teacher_radio_download_management=0x7f060234;
        /**  * @id/teacher_radio_educational_management
         */
        public static final int teacher_radio_educational_management=0x7f0601f8;
        /**  * @id/teacher_radio_enter
         */
        public static final int teacher_radio_enter=0x7f0601fa;
        /**  * @id/teacher_radio_nagivation
         */
        public static final int teacher_radio_nagivation=0x7f060230;
        /**  * @id/teacher_radio_personal_notice
         */
        public static final int teacher_radio_personal_notice=0x7f060232;
        /**  * @id/teacher_radio_question
         */
        public static final int teacher_radio_question=0x7f0601fb;
        /**  * @id/teacher_radio_student_management
         */
        public static final int teacher_radio_student_management=0x7f0601f6;
        /**  * @id/teacher_radio_teaching_management
         */
        public static final int teacher_radio_teaching_management=0x7f0601f9;
        /**  * @id/teacher_radio_test_management
         */
        public static final int teacher_radio_test_management=0x7f0601f7;
        /**  * @id/teacher_title_bar_image
         */
        public static final int teacher_title_bar_image=0x7f060237;
        /**  * @id/teacher_title_homepage_bt
         */
        public static final int teacher_title_homepage_bt=0x7f060238;
        /**  * @id/teacher_title_logout_bt
         */
        public static final int teacher_title_logout_bt=0x7f060239;
        /**  * @id/teacher_welcome_tv
         */
        public static final int teacher_welcome_tv=0x7f06023b;
        /**  * @id/viewFlipper_xyfg
         */
        public static final int viewFlipper_xyfg=0x7f06010c;
        /**  * @id/wdtz_back_bt
         */
        public static final int wdtz_back_bt=0x7f060013;
        /**  * @id/wdtz_image
         */
        public static final int wdtz_image=0x7f060012;
        /**  * @id/wdtz_item_content_tv
         */
        public static final int wdtz_item_content_tv=0x7f060023;
        /**  * @id/wdtz_item_iv
         */
        public static final int wdtz_item_iv=0x7f060022;
        /**  * @id/wdtz_item_time_tv
         */
        public static final int wdtz_item_time_tv=0x7f060024;
        /**  * @id/wdtz_lv
         */
        public static final int wdtz_lv=0x7f06001a;
        /**  * @id/wdtz_notice_nodata
         */
        public static final int wdtz_notice_nodata=0x7f06001b;
        /**  * @id/wdtz_rb_bgtz
         */
        public static final int wdtz_rb_bgtz=0x7f060019;
        /**  * @id/wdtz_rb_kctz
         */
        public static final int wdtz_rb_kctz=0x7f060016;
        /**  * @id/wdtz_rb_xxzxtz
         */
        public static final int wdtz_rb_xxzxtz=0x7f060018;
        /**  * @id/wdtz_rb_xytz
         */
        public static final int wdtz_rb_xytz=0x7f060017;
        /**  * @id/wdtz_rg
         */
        public static final int wdtz_rg=0x7f060015;
        /**  * @id/wdtz_titile_bar
         */
        public static final int wdtz_titile_bar=0x7f060011;
        /**  * @id/wdtz_title_tv
         */
        public static final int wdtz_title_tv=0x7f060014;
        /**  * @id/webView
         */
        public static final int webView=0x7f06000e;
        /**  * @id/webview
         */
        public static final int webview=0x7f060001;
        /**  * @id/xkxx_mytable
         */
        public static final int xkxx_mytable=0x7f0601ca;
        /**  * @id/xwxq_view_imagebt_ret
         */
        public static final int xwxq_view_imagebt_ret=0x7f06024a;
        /**  * @id/xwxq_view_imagebt_start
         */
        public static final int xwxq_view_imagebt_start=0x7f06024b;
        /**  * @id/xwxq_view_titile_bar
         */
        public static final int xwxq_view_titile_bar=0x7f060248;
        /**  * @id/xwxq_view_title
         */
        public static final int xwxq_view_title=0x7f06024c;
        /**  * @id/xwxq_view_title_bar_image
         */
        public static final int xwxq_view_title_bar_image=0x7f060249;
        /**  * @id/xwxq_view_web
         */
        public static final int xwxq_view_web=0x7f06024d;
        /**  * @id/xywh_view_imagebt_set
         */
        public static final int xywh_view_imagebt_set=0x7f060250;
        /**  * @id/xywh_view_imagebt_start
         */
        public static final int xywh_view_imagebt_start=0x7f060251;
        /**  * @id/xywh_view_list
         */
        public static final int xywh_view_list=0x7f060252;
        /**  * @id/xywh_view_title_bar_image
         */
        public static final int xywh_view_title_bar_image=0x7f06024f;
        /**  * @id/xywh_view_view_titile_bar
         */
        public static final int xywh_view_view_titile_bar=0x7f06024e;
        /**  * @id/xywhxq_view_imagebt_ret
         */
        public static final int xywhxq_view_imagebt_ret=0x7f060255;
        /**  * @id/xywhxq_view_imagebt_start
         */
        public static final int xywhxq_view_imagebt_start=0x7f060256;
        /**  * @id/xywhxq_view_titile_bar
         */
        public static final int xywhxq_view_titile_bar=0x7f060253;
        /**  * @id/xywhxq_view_title
         */
        public static final int xywhxq_view_title=0x7f060257;
        /**  * @id/xywhxq_view_title_bar_image
         */
        public static final int xywhxq_view_title_bar_image=0x7f060254;
        /**  * @id/xywhxq_view_web
         */
        public static final int xywhxq_view_web=0x7f060258;
        /**  * @id/yczs_view_imagebt_set
         */
        public static final int yczs_view_imagebt_set=0x7f06025b;
        /**  * @id/yczs_view_imagebt_start
         */
        public static final int yczs_view_imagebt_start=0x7f06025c;
        /**  * @id/yczs_view_title_bar_image
         */
        public static final int yczs_view_title_bar_image=0x7f06025a;
        /**  * @id/yczs_view_view_titile_bar
         */
        public static final int yczs_view_view_titile_bar=0x7f060259;
        /**  * @id/yczs_view_web
         */
        public static final int yczs_view_web=0x7f06025d;
        /**  * @id/ylcx_view_imagebt_set
         */
        public static final int ylcx_view_imagebt_set=0x7f060260;
        /**  * @id/ylcx_view_title_bar_image
         */
        public static final int ylcx_view_title_bar_image=0x7f06025f;
        /**  * @id/ylcx_view_view_titile_bar
         */
        public static final int ylcx_view_view_titile_bar=0x7f06025e;
        /**  * @id/ylcx_view_web
         */
        public static final int ylcx_view_web=0x7f060261;
    }
    public static final class layout {
        /** 布局资源id (layout)
         */
        public static final int activity_main=0x7f030000;
        /**  * @layout/alipay
         */
        public static final int alipay=0x7f030001;
        /**  * @layout/alipay_title
         */
        public static final int alipay_title=0x7f030002;
        /**  * @layout/common_personal_notice
         */
        public static final int common_personal_notice=0x7f030003;
        /**  * @layout/common_personal_notice_detail_text
         */
        public static final int common_personal_notice_detail_text=0x7f030004;
        /**  * @layout/common_personal_notice_detail_web
         */
        public static final int common_personal_notice_detail_web=0x7f030005;
        /**  * @layout/common_personal_notice_item
         */
        public static final int common_personal_notice_item=0x7f030006;
        /**  * @layout/common_query_two_button
         */
        public static final int common_query_two_button=0x7f030007;
        /**  * @layout/commonquery_net_view
         */
        public static final int commonquery_net_view=0x7f030008;
        /**  * @layout/course_common_dyjj
         */
        public static final int course_common_dyjj=0x7f030009;
        /**  * @layout/course_common_dyjj_content
         */
        public static final int course_common_dyjj_content=0x7f03000a;
        /**  * @layout/course_common_dyjj_content_item
         */
        public static final int course_common_dyjj_content_item=0x7f03000b;
        /**  * @layout/course_common_kcdc
         */
        public static final int course_common_kcdc=0x7f03000c;
        /**  * @layout/course_common_kcdc_item
         */
        public static final int course_common_kcdc_item=0x7f03000d;
        /**  * @layout/course_common_kcdx
         */
        public static final int course_common_kcdx=0x7f03000e;
        /**  * @layout/course_common_kclt
         */
        public static final int course_common_kclt=0x7f03000f;
        /**  * @layout/course_common_kclt_content
         */
        public static final int course_common_kclt_content=0x7f030010;
        /**  * @layout/course_common_kclt_content_item
         */
        public static final int course_common_kclt_content_item=0x7f030011;
        /**  * @layout/course_common_kclt_detail
         */
        public static final int course_common_kclt_detail=0x7f030012;
        /**  * @layout/course_common_kclt_detail_item
         */
        public static final int course_common_kclt_detail_item=0x7f030013;
        /**  * @layout/course_common_kclt_item
         */
        public static final int course_common_kclt_item=0x7f030014;
        /**  * @layout/course_common_kclt_public_new_post
         */
        public static final int course_common_kclt_public_new_post=0x7f030015;
        /**  * @layout/course_common_kctz
         */
        public static final int course_common_kctz=0x7f030016;
        /**  * @layout/course_common_kczy
         */
        public static final int course_common_kczy=0x7f030017;
        /**  * @layout/course_common_kczy_item
         */
        public static final int course_common_kczy_item=0x7f030018;
        /**  * @layout/course_common_spkj
         */
        public static final int course_common_spkj=0x7f030019;
        /**  * @layout/course_common_tab_view
         */
        public static final int course_common_tab_view=0x7f03001a;
        /**  * @layout/course_common_title_bar
         */
        public static final int course_common_title_bar=0x7f03001b;
        /**  * @layout/course_common_wjdc
         */
        public static final int course_common_wjdc=0x7f03001c;
        /**  * @layout/course_common_zxdy
         */
        public static final int course_common_zxdy=0x7f03001d;
        /**  * @layout/course_common_zxdy_content
         */
        public static final int course_common_zxdy_content=0x7f03001e;
        /**  * @layout/course_common_zxdy_content_item
         */
        public static final int course_common_zxdy_content_item=0x7f03001f;
        /**  * @layout/course_common_zxjg
         */
        public static final int course_common_zxjg=0x7f030020;
        /**  * @layout/course_common_zzy
         */
        public static final int course_common_zzy=0x7f030021;
        /**  * @layout/course_content
         */
        public static final int course_content=0x7f030022;
        /**  * @layout/course_select_dialog_view
         */
        public static final int course_select_dialog_view=0x7f030023;
        /**  * @layout/dialog_alert
         */
        public static final int dialog_alert=0x7f030024;
        /**  * @layout/distance_education
         */
        public static final int distance_education=0x7f030025;
        /**  * @layout/download_management
         */
        public static final int download_management=0x7f030026;
        /**  * @layout/download_view
         */
        public static final int download_view=0x7f030027;
        /**  * @layout/downloaded_list_item
         */
        public static final int downloaded_list_item=0x7f030028;
        /**  * @layout/downloaded_list_item_group
         */
        public static final int downloaded_list_item_group=0x7f030029;
        /**  * @layout/downloading_list_item
         */
        public static final int downloading_list_item=0x7f03002a;
        /**  * @layout/kcty_view
         */
        public static final int kcty_view=0x7f03002b;
        /**  * @layout/kcty_view_list_view
         */
        public static final int kcty_view_list_view=0x7f03002c;
        /**  * @layout/land
         */
        public static final int land=0x7f03002d;
        /**  * @layout/land_newstitile_list_view
         */
        public static final int land_newstitile_list_view=0x7f03002e;
        /**  * @layout/land_title_list_view
         */
        public static final int land_title_list_view=0x7f03002f;
        /**  * @layout/local_video_play
         */
        public static final int local_video_play=0x7f030030;
        /**  * @layout/login
         */
        public static final int login=0x7f030031;
        /**  * @layout/logo
         */
        public static final int logo=0x7f030032;
        /**  * @layout/logout_view
         */
        public static final int logout_view=0x7f030033;
        /**  * @layout/main_tab_view
         */
        public static final int main_tab_view=0x7f030034;
        /**  * @layout/online_video_play
         */
        public static final int online_video_play=0x7f030035;
        /**  * @layout/open_office_view
         */
        public static final int open_office_view=0x7f030036;
        /**  * @layout/process_view
         */
        public static final int process_view=0x7f030037;
        /**  * @layout/pull_to_refresh_header_horizontal
         */
        public static final int pull_to_refresh_header_horizontal=0x7f030038;
        /**  * @layout/pull_to_refresh_header_vertical
         */
        public static final int pull_to_refresh_header_vertical=0x7f030039;
        /**  * @layout/questionnaire_list_view
         */
        public static final int questionnaire_list_view=0x7f03003a;
        /**  * @layout/student_chaxun_ksgl_view
         */
        public static final int student_chaxun_ksgl_view=0x7f03003b;
        /**  * @layout/student_cjcx_view
         */
        public static final int student_cjcx_view=0x7f03003c;
        /**  * @layout/student_ckzl
         */
        public static final int student_ckzl=0x7f03003d;
        /**  * @layout/student_ckzl_list_item
         */
        public static final int student_ckzl_list_item=0x7f03003e;
        /**  * @layout/student_common_query_tab_view
         */
        public static final int student_common_query_tab_view=0x7f03003f;
        /**  * @layout/student_course_learning
         */
        public static final int student_course_learning=0x7f030040;
        /**  * @layout/student_course_list_child_item
         */
        public static final int student_course_list_child_item=0x7f030041;
        /**  * @layout/student_course_list_group_item
         */
        public static final int student_course_list_group_item=0x7f030042;
        /**  * @layout/student_kcxx_view
         */
        public static final int student_kcxx_view=0x7f030043;
        /**  * @layout/student_main_tab_view
         */
        public static final int student_main_tab_view=0x7f030044;
        /**  * @layout/student_moneybaseinfo_view
         */
        public static final int student_moneybaseinfo_view=0x7f030045;
        /**  * @layout/student_navigation
         */
        public static final int student_navigation=0x7f030046;
        /**  * @layout/student_query_select_list_group_view
         */
        public static final int student_query_select_list_group_view=0x7f030047;
        /**  * @layout/student_query_xk
         */
        public static final int student_query_xk=0x7f030048;
        /**  * @layout/student_query_xk_list_view
         */
        public static final int student_query_xk_list_view=0x7f030049;
        /**  * @layout/student_questionnaire_view
         */
        public static final int student_questionnaire_view=0x7f03004a;
        /**  * @layout/student_spkj
         */
        public static final int student_spkj=0x7f03004b;
        /**  * @layout/student_spkj_list_item
         */
        public static final int student_spkj_list_item=0x7f03004c;
        /**  * @layout/student_spkj_list_topic_item
         */
        public static final int student_spkj_list_topic_item=0x7f03004d;
        /**  * @layout/student_tkkc
         */
        public static final int student_tkkc=0x7f03004e;
        /**  * @layout/student_tkkc_tab_view
         */
        public static final int student_tkkc_tab_view=0x7f03004f;
        /**  * @layout/student_tklx
         */
        public static final int student_tklx=0x7f030050;
        /**  * @layout/student_tkmn
         */
        public static final int student_tkmn=0x7f030051;
        /**  * @layout/student_xkxx_view
         */
        public static final int student_xkxx_view=0x7f030052;
        /**  * @layout/teacher_common_query_education_view
         */
        public static final int teacher_common_query_education_view=0x7f030053;
        /**  * @layout/teacher_common_query_edueducational
         */
        public static final int teacher_common_query_edueducational=0x7f030054;
        /**  * @layout/teacher_common_query_student
         */
        public static final int teacher_common_query_student=0x7f030055;
        /**  * @layout/teacher_common_query_studentphoto_view
         */
        public static final int teacher_common_query_studentphoto_view=0x7f030056;
        /**  * @layout/teacher_common_query_tab_view
         */
        public static final int teacher_common_query_tab_view=0x7f030057;
        /**  * @layout/teacher_common_query_teaching
         */
        public static final int teacher_common_query_teaching=0x7f030058;
        /**  * @layout/teacher_common_query_test
         */
        public static final int teacher_common_query_test=0x7f030059;
        /**  * @layout/teacher_common_query_twobtn
         */
        public static final int teacher_common_query_twobtn=0x7f03005a;
        /**  * @layout/teacher_common_query_txl
         */
        public static final int teacher_common_query_txl=0x7f03005b;
        /**  * @layout/teacher_common_query_xxzxxx
         */
        public static final int teacher_common_query_xxzxxx=0x7f03005c;
        /**  * @layout/teacher_commonquery_net_view
         */
        public static final int teacher_commonquery_net_view=0x7f03005d;
        /**  * @layout/teacher_course_learn
         */
        public static final int teacher_course_learn=0x7f03005e;
        /**  * @layout/teacher_course_learning_list_item
         */
        public static final int teacher_course_learning_list_item=0x7f03005f;
        /**  * @layout/teacher_course_manage
         */
        public static final int teacher_course_manage=0x7f030060;
        /**  * @layout/teacher_course_manage_item
         */
        public static final int teacher_course_manage_item=0x7f030061;
        /**  * @layout/teacher_main_tab_view
         */
        public static final int teacher_main_tab_view=0x7f030062;
        /**  * @layout/teacher_navigation
         */
        public static final int teacher_navigation=0x7f030063;
        /**  * @layout/teacher_query_studentcenter_view
         */
        public static final int teacher_query_studentcenter_view=0x7f030064;
        /**  * @layout/xwxq_view
         */
        public static final int xwxq_view=0x7f030065;
        /**  * @layout/xywh_view
         */
        public static final int xywh_view=0x7f030066;
        /**  * @layout/xywhxq_view
         */
        public static final int xywhxq_view=0x7f030067;
        /**  * @layout/yczs_view
         */
        public static final int yczs_view=0x7f030068;
        /**  * @layout/ylcx_view
         */
        public static final int ylcx_view=0x7f030069;
    }
    public static final class string {
        /** 字符串值资源(文本常量)。 
         */
        public static final int alertdialog_bukao=0x7f070024;
        /**  * @string/alertdialog_kslx
         */
        public static final int alertdialog_kslx=0x7f070022;
        /**  * @string/alertdialog_message
         */
        public static final int alertdialog_message=0x7f070021;
        /**  * @string/alertdialog_noting_input
         */
        public static final int alertdialog_noting_input=0x7f070025;
        /**  * @string/alertdialog_public_post_limit
         */
        public static final int alertdialog_public_post_limit=0x7f070026;
        /**  * @string/alertdialog_public_post_ok
         */
        public static final int alertdialog_public_post_ok=0x7f070027;
        /**  * @string/alertdialog_title
         */
        public static final int alertdialog_title=0x7f070020;
        /**  * @string/alertdialog_zhengkao
         */
        public static final int alertdialog_zhengkao=0x7f070023;
        /**  * @string/app_name
         */
        public static final int app_name=0x7f070013;
        /**  * @string/bt_cancel
         */
        public static final int bt_cancel=0x7f0700d1;
        /**  * @string/bt_comfig
         */
        public static final int bt_comfig=0x7f0700d0;
        /**  * @string/cancel
         */
        public static final int cancel=0x7f070008;
        /**  * @string/cancel_install_alipay
         */
        public static final int cancel_install_alipay=0x7f07000f;
        /**  * @string/cancel_install_msp
         */
        public static final int cancel_install_msp=0x7f07000e;
        /**  * @string/check_version_dialog_bt_after
         */
        public static final int check_version_dialog_bt_after=0x7f070170;
        /**  * @string/check_version_dialog_bt_download
         */
        public static final int check_version_dialog_bt_download=0x7f07016f;
        /**  * @string/check_version_dialog_msg
         */
        public static final int check_version_dialog_msg=0x7f070171;
        /**  * @string/cj_fail
         */
        public static final int cj_fail=0x7f0700d7;
        /**  * @string/cj_pass
         */
        public static final int cj_pass=0x7f0700d6;
        /**  * @string/confirm_title
         */
        public static final int confirm_title=0x7f070006;
        /**  * @string/content_description_icon
         */
        public static final int content_description_icon=0x7f070009;
        /**  * @string/course_common_kcdx
         */
        public static final int course_common_kcdx=0x7f07003e;
        /**  * @string/course_common_kclt_bankuai
         */
        public static final int course_common_kclt_bankuai=0x7f07003f;
        /**  * @string/course_common_kclt_content_fbxt
         */
        public static final int course_common_kclt_content_fbxt=0x7f070043;
        /**  * @string/course_common_kclt_content_item_author
         */
        public static final int course_common_kclt_content_item_author=0x7f070046;
        /**  * @string/course_common_kclt_content_item_cannot_search
         */
        public static final int course_common_kclt_content_item_cannot_search=0x7f070049;
        /**  * @string/course_common_kclt_content_item_no_more
         */
        public static final int course_common_kclt_content_item_no_more=0x7f070048;
        /**  * @string/course_common_kclt_content_item_read_and_reply
         */
        public static final int course_common_kclt_content_item_read_and_reply=0x7f070047;
        /**  * @string/course_common_kclt_content_search
         */
        public static final int course_common_kclt_content_search=0x7f070044;
        /**  * @string/course_common_kclt_content_student_no_newpost
         */
        public static final int course_common_kclt_content_student_no_newpost=0x7f07004a;
        /**  * @string/course_common_kclt_content_tzbt
         */
        public static final int course_common_kclt_content_tzbt=0x7f070045;
        /**  * @string/course_common_kclt_public_content
         */
        public static final int course_common_kclt_public_content=0x7f07004f;
        /**  * @string/course_common_kclt_public_limit
         */
        public static final int course_common_kclt_public_limit=0x7f07004e;
        /**  * @string/course_common_kclt_public_post
         */
        public static final int course_common_kclt_public_post=0x7f07004c;
        /**  * @string/course_common_kclt_public_t
         */
        public static final int course_common_kclt_public_t=0x7f07004d;
        /**  * @string/course_common_kclt_public_title
         */
        public static final int course_common_kclt_public_title=0x7f07004b;
        /**  * @string/course_common_kclt_reply
         */
        public static final int course_common_kclt_reply=0x7f070050;
        /**  * @string/course_common_kclt_reply_nodata
         */
        public static final int course_common_kclt_reply_nodata=0x7f070051;
        /**  * @string/course_common_kclt_reply_success
         */
        public static final int course_common_kclt_reply_success=0x7f070052;
        /**  * @string/course_common_kclt_tiezi
         */
        public static final int course_common_kclt_tiezi=0x7f070041;
        /**  * @string/course_common_kclt_zhuti
         */
        public static final int course_common_kclt_zhuti=0x7f070040;
        /**  * @string/course_common_kclt_zuihougengxin
         */
        public static final int course_common_kclt_zuihougengxin=0x7f070042;
        /**  * @string/course_common_kczy_all
         */
        public static final int course_common_kczy_all=0x7f07002a;
        /**  * @string/course_common_kczy_bizuo
         */
        public static final int course_common_kczy_bizuo=0x7f07002b;
        /**  * @string/course_common_kczy_xuanzuo
         */
        public static final int course_common_kczy_xuanzuo=0x7f07002c;
        /**  * @string/course_common_wjdc_commit
         */
        public static final int course_common_wjdc_commit=0x7f07006b;
        /**  * @string/course_common_wjdc_commit_failed
         */
        public static final int course_common_wjdc_commit_failed=0x7f07006d;
        /**  * @string/course_common_wjdc_commit_success
         */
        public static final int course_common_wjdc_commit_success=0x7f07006c;
        /**  * @string/course_common_zxdy_enter
         */
        public static final int course_common_zxdy_enter=0x7f070068;
        /**  * @string/course_common_zxdy_reply
         */
        public static final int course_common_zxdy_reply=0x7f07006a;
        /**  * @string/course_common_zxdy_wrongtime
         */
        public static final int course_common_zxdy_wrongtime=0x7f070069;
        /**  * @string/course_content_dyjj
         */
        public static final int course_content_dyjj=0x7f07007b;
        /**  * @string/course_content_kcdc
         */
        public static final int course_content_kcdc=0x7f07007c;
        /**  * @string/course_content_kclt
         */
        public static final int course_content_kclt=0x7f070079;
        /**  * @string/course_content_kczy
         */
        public static final int course_content_kczy=0x7f070078;
        /**  * @string/course_content_spkj
         */
        public static final int course_content_spkj=0x7f070076;
        /**  * @string/course_content_zxdy
         */
        public static final int course_content_zxdy=0x7f07007a;
        /**  * @string/course_content_zxjg
         */
        public static final int course_content_zxjg=0x7f070077;
        /**  * @string/course_dyjj_content_nodate
         */
        public static final int course_dyjj_content_nodate=0x7f07006e;
        /**  * @string/course_manage_add
         */
        public static final int course_manage_add=0x7f07007f;
        /**  * @string/course_manage_added
         */
        public static final int course_manage_added=0x7f070080;
        /**  * @string/course_manage_list
         */
        public static final int course_manage_list=0x7f07007e;
        /**  * @string/course_manage_save
         */
        public static final int course_manage_save=0x7f07007d;
        /**  * @string/course_manage_save_fail
         */
        public static final int course_manage_save_fail=0x7f070082;
        /**  * @string/course_manage_save_success
         */
        public static final int course_manage_save_success=0x7f070081;
        /**  * @string/distance_edcation_title
         */
        public static final int distance_edcation_title=0x7f0700a6;
        /**  * @string/divider
         */
        public static final int divider=0x7f0700c1;
        /**  * @string/download
         */
        public static final int download=0x7f07000c;
        /**  * @string/download_add
         */
        public static final int download_add=0x7f070058;
        /**  * @string/download_fail
         */
        public static final int download_fail=0x7f07000d;
        /**  * @string/download_is_exists
         */
        public static final int download_is_exists=0x7f070059;
        /**  * @string/download_management
         */
        public static final int download_management=0x7f07001f;
        /**  * @string/download_net_fail
         */
        public static final int download_net_fail=0x7f0700ba;
        /**  * @string/download_size
         */
        public static final int download_size=0x7f07005a;
        /**  * @string/download_type_text
         */
        public static final int download_type_text=0x7f07005b;
        /**  * @string/download_type_video
         */
        public static final int download_type_video=0x7f07005c;
        /**  * @string/downloaded
         */
        public static final int downloaded=0x7f07001e;
        /**  * @string/downloaded_nofile
         */
        public static final int downloaded_nofile=0x7f07005d;
        /**  * @string/downloading
         */
        public static final int downloading=0x7f07001d;
        /**  * @string/ensure
         */
        public static final int ensure=0x7f070007;
        /**  * @string/error_studycenter_addresslist
         */
        public static final int error_studycenter_addresslist=0x7f0700bd;
        /**  * @string/error_studycenter_name
         */
        public static final int error_studycenter_name=0x7f0700bc;
        /**  * @string/error_studycenter_title
         */
        public static final int error_studycenter_title=0x7f0700be;
        /**  * @string/error_video_play
         */
        public static final int error_video_play=0x7f0700bf;
        /**  * @string/exit_application
         */
        public static final int exit_application=0x7f0700cf;
        /**  * @string/exit_no
         */
        public static final int exit_no=0x7f0700de;
        /**  * @string/exit_title
         */
        public static final int exit_title=0x7f0700dc;
        /**  * @string/exit_yes
         */
        public static final int exit_yes=0x7f0700dd;
        /**  * @string/get_netinfo_fail
         */
        public static final int get_netinfo_fail=0x7f0700c8;
        /**  * @string/install_alipay
         */
        public static final int install_alipay=0x7f070012;
        /**  * @string/install_msp
         */
        public static final int install_msp=0x7f070011;
        /**  * @string/jwgl_view_table_female
         */
        public static final int jwgl_view_table_female=0x7f07011f;
        /**  * @string/jwgl_view_table_male
         */
        public static final int jwgl_view_table_male=0x7f070120;
        /**  * @string/jwgl_view_table_title1
         */
        public static final int jwgl_view_table_title1=0x7f07010f;
        /**  * @string/jwgl_view_table_title10
         */
        public static final int jwgl_view_table_title10=0x7f070118;
        /**  * @string/jwgl_view_table_title11
         */
        public static final int jwgl_view_table_title11=0x7f070119;
        /**  * @string/jwgl_view_table_title12
         */
        public static final int jwgl_view_table_title12=0x7f07011a;
        /**  * @string/jwgl_view_table_title13
         */
        public static final int jwgl_view_table_title13=0x7f07011b;
        /**  * @string/jwgl_view_table_title14
         */
        public static final int jwgl_view_table_title14=0x7f07011c;
        /**  * @string/jwgl_view_table_title15
         */
        public static final int jwgl_view_table_title15=0x7f07011d;
        /**  * @string/jwgl_view_table_title16
         */
        public static final int jwgl_view_table_title16=0x7f07011e;
        /**  * @string/jwgl_view_table_title2
         */
        public static final int jwgl_view_table_title2=0x7f070110;
        /**  * @string/jwgl_view_table_title3
         */
        public static final int jwgl_view_table_title3=0x7f070111;
        /**  * @string/jwgl_view_table_title4
         */
        public static final int jwgl_view_table_title4=0x7f070112;
        /**  * @string/jwgl_view_table_title5
         */
        public static final int jwgl_view_table_title5=0x7f070113;
        /**  * @string/jwgl_view_table_title6
         */
        public static final int jwgl_view_table_title6=0x7f070114;
        /**  * @string/jwgl_view_table_title7
         */
        public static final int jwgl_view_table_title7=0x7f070115;
        /**  * @string/jwgl_view_table_title8
         */
        public static final int jwgl_view_table_title8=0x7f070116;
        /**  * @string/jwgl_view_table_title9
         */
        public static final int jwgl_view_table_title9=0x7f070117;
        /**  * @string/kclt_ltzti_zttl
         */
        public static final int kclt_ltzti_zttl=0x7f070144;
        /**  * @string/kcty_view_title
         */
        public static final int kcty_view_title=0x7f0700c4;
        /**  * @string/kcxx_view_table_title1
         */
        public static final int kcxx_view_table_title1=0x7f0700df;
        /**  * @string/kcxx_view_table_title2
         */
        public static final int kcxx_view_table_title2=0x7f0700e0;
        /**  * @string/kcxx_view_table_title3
         */
        public static final int kcxx_view_table_title3=0x7f0700e1;
        /**  * @string/kcxx_view_table_title4
         */
        public static final int kcxx_view_table_title4=0x7f0700e2;
        /**  * @string/kcxx_view_table_title5
         */
        public static final int kcxx_view_table_title5=0x7f0700e3;
        /**  * @string/kcxx_view_table_title6
         */
        public static final int kcxx_view_table_title6=0x7f0700e4;
        /**  * @string/kcxx_view_table_title7
         */
        public static final int kcxx_view_table_title7=0x7f0700e5;
        /**  * @string/kczy_item_alert_confirm
         */
        public static final int kczy_item_alert_confirm=0x7f07003c;
        /**  * @string/kczy_item_alert_save_confirm
         */
        public static final int kczy_item_alert_save_confirm=0x7f07003d;
        /**  * @string/kczy_item_cftj
         */
        public static final int kczy_item_cftj=0x7f070034;
        /**  * @string/kczy_item_ckda
         */
        public static final int kczy_item_ckda=0x7f07003a;
        /**  * @string/kczy_item_jz
         */
        public static final int kczy_item_jz=0x7f070035;
        /**  * @string/kczy_item_jzrq
         */
        public static final int kczy_item_jzrq=0x7f070030;
        /**  * @string/kczy_item_lxzy
         */
        public static final int kczy_item_lxzy=0x7f07002f;
        /**  * @string/kczy_item_scroe_unit
         */
        public static final int kczy_item_scroe_unit=0x7f07003b;
        /**  * @string/kczy_item_wtj
         */
        public static final int kczy_item_wtj=0x7f070032;
        /**  * @string/kczy_item_xg
         */
        public static final int kczy_item_xg=0x7f070038;
        /**  * @string/kczy_item_xzzy
         */
        public static final int kczy_item_xzzy=0x7f070039;
        /**  * @string/kczy_item_ytj
         */
        public static final int kczy_item_ytj=0x7f070031;
        /**  * @string/kczy_item_yx
         */
        public static final int kczy_item_yx=0x7f070036;
        /**  * @string/kczy_item_zc
         */
        public static final int kczy_item_zc=0x7f070033;
        /**  * @string/kczy_item_zxzy
         */
        public static final int kczy_item_zxzy=0x7f07002e;
        /**  * @string/kczy_item_zymc
         */
        public static final int kczy_item_zymc=0x7f07002d;
        /**  * @string/kczy_item_zzy
         */
        public static final int kczy_item_zzy=0x7f070037;
        /**  * @string/kkjh_view_table_check
         */
        public static final int kkjh_view_table_check=0x7f07010e;
        /**  * @string/kkjh_view_table_nothing
         */
        public static final int kkjh_view_table_nothing=0x7f07010c;
        /**  * @string/kkjh_view_table_test
         */
        public static final int kkjh_view_table_test=0x7f07010d;
        /**  * @string/kkjh_view_table_title1
         */
        public static final int kkjh_view_table_title1=0x7f070100;
        /**  * @string/kkjh_view_table_title10
         */
        public static final int kkjh_view_table_title10=0x7f070109;
        /**  * @string/kkjh_view_table_title11
         */
        public static final int kkjh_view_table_title11=0x7f07010a;
        /**  * @string/kkjh_view_table_title2
         */
        public static final int kkjh_view_table_title2=0x7f070101;
        /**  * @string/kkjh_view_table_title3
         */
        public static final int kkjh_view_table_title3=0x7f070102;
        /**  * @string/kkjh_view_table_title4
         */
        public static final int kkjh_view_table_title4=0x7f070103;
        /**  * @string/kkjh_view_table_title5
         */
        public static final int kkjh_view_table_title5=0x7f070104;
        /**  * @string/kkjh_view_table_title6
         */
        public static final int kkjh_view_table_title6=0x7f070105;
        /**  * @string/kkjh_view_table_title7
         */
        public static final int kkjh_view_table_title7=0x7f070106;
        /**  * @string/kkjh_view_table_title8
         */
        public static final int kkjh_view_table_title8=0x7f070107;
        /**  * @string/kkjh_view_table_title9
         */
        public static final int kkjh_view_table_title9=0x7f070108;
        /**  * @string/kkjh_view_table_yes
         */
        public static final int kkjh_view_table_yes=0x7f07010b;
        /**  * @string/login_autologin
         */
        public static final int login_autologin=0x7f0700aa;
        /**  * @string/login_bt_ok
         */
        public static final int login_bt_ok=0x7f0700ad;
        /**  * @string/login_name
         */
        public static final int login_name=0x7f0700a7;
        /**  * @string/login_password
         */
        public static final int login_password=0x7f0700a8;
        /**  * @string/login_pwerror
         */
        public static final int login_pwerror=0x7f0700ac;
        /**  * @string/login_rememberpw
         */
        public static final int login_rememberpw=0x7f0700a9;
        /**  * @string/login_warning
         */
        public static final int login_warning=0x7f0700ab;
        /**  * @string/logout_bt_cancel
         */
        public static final int logout_bt_cancel=0x7f0700db;
        /**  * @string/logout_bt_ok
         */
        public static final int logout_bt_ok=0x7f0700da;
        /**  * @string/logout_title
         */
        public static final int logout_title=0x7f0700d9;
        /**  * @string/logout_view_logout
         */
        public static final int logout_view_logout=0x7f0700ca;
        /**  * @string/logout_view_mail
         */
        public static final int logout_view_mail=0x7f0700cc;
        /**  * @string/main_tab_view_main
         */
        public static final int main_tab_view_main=0x7f0700c7;
        /**  * @string/main_tab_view_ycjy
         */
        public static final int main_tab_view_ycjy=0x7f0700c6;
        /**  * @string/net_download
         */
        public static final int net_download=0x7f0700c2;
        /**  * @string/network_error
         */
        public static final int network_error=0x7f070014;
        /**  * @string/network_getcourseinfo_fail
         */
        public static final int network_getcourseinfo_fail=0x7f070017;
        /**  * @string/network_getselect_error
         */
        public static final int network_getselect_error=0x7f070015;
        /**  * @string/network_getspdownloadadd_fail
         */
        public static final int network_getspdownloadadd_fail=0x7f070018;
        /**  * @string/network_logining
         */
        public static final int network_logining=0x7f070016;
        /**  * @string/no_app_open_office
         */
        public static final int no_app_open_office=0x7f07005e;
        /**  * @string/no_jg
         */
        public static final int no_jg=0x7f070061;
        /**  * @string/open_office
         */
        public static final int open_office=0x7f07005f;
        /**  * @string/open_office_loading
         */
        public static final int open_office_loading=0x7f070060;
        /**  * @string/option_welcom
         */
        public static final int option_welcom=0x7f0700d2;
        /**  * @string/photoquery_view_table_title1
         */
        public static final int photoquery_view_table_title1=0x7f070121;
        /**  * @string/photoquery_view_table_title11
         */
        public static final int photoquery_view_table_title11=0x7f070129;
        /**  * @string/photoquery_view_table_title14
         */
        public static final int photoquery_view_table_title14=0x7f07012a;
        /**  * @string/photoquery_view_table_title15
         */
        public static final int photoquery_view_table_title15=0x7f07012b;
        /**  * @string/photoquery_view_table_title2
         */
        public static final int photoquery_view_table_title2=0x7f070122;
        /**  * @string/photoquery_view_table_title3
         */
        public static final int photoquery_view_table_title3=0x7f070123;
        /**  * @string/photoquery_view_table_title4
         */
        public static final int photoquery_view_table_title4=0x7f070124;
        /**  * @string/photoquery_view_table_title5
         */
        public static final int photoquery_view_table_title5=0x7f070125;
        /**  * @string/photoquery_view_table_title6
         */
        public static final int photoquery_view_table_title6=0x7f070126;
        /**  * @string/photoquery_view_table_title7
         */
        public static final int photoquery_view_table_title7=0x7f070127;
        /**  * @string/photoquery_view_table_title8
         */
        public static final int photoquery_view_table_title8=0x7f070128;
        /**  * @string/play_path_error
         */
        public static final int play_path_error=0x7f07001c;
        /**  * @string/processing
         */
        public static final int processing=0x7f07000b;
        /**  * @string/pull_to_refresh_from_bottom_pull_label
         */
        public static final int pull_to_refresh_from_bottom_pull_label=0x7f070003;
        /**  * @string/pull_to_refresh_from_bottom_refreshing_label
         */
        public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f070005;
        /**  * @string/pull_to_refresh_from_bottom_release_label
         */
        public static final int pull_to_refresh_from_bottom_release_label=0x7f070004;
        /**  * @string/pull_to_refresh_pull_label
         */
        public static final int pull_to_refresh_pull_label=0x7f070000;
        /**  * @string/pull_to_refresh_refreshing_label
         */
        public static final int pull_to_refresh_refreshing_label=0x7f070002;
        /**  * @string/pull_to_refresh_release_label
         */
        public static final int pull_to_refresh_release_label=0x7f070001;
        /**  * @string/redo
         */
        public static final int redo=0x7f070010;
        /**  * @string/refresh
         */
        public static final int refresh=0x7f07000a;
        /**  * @string/save_homework
         */
        public static final int save_homework=0x7f070062;
        /**  * @string/save_homework_failed
         */
        public static final int save_homework_failed=0x7f070065;
        /**  * @string/save_homework_success
         */
        public static final int save_homework_success=0x7f070064;
        /**  * @string/search_no_more_result
         */
        public static final int search_no_more_result=0x7f070150;
        /**  * @string/search_no_result
         */
        public static final int search_no_result=0x7f07014f;
        /**  * @string/search_result
         */
        public static final int search_result=0x7f0700d8;
        /**  * @string/soft_version
         */
        public static final int soft_version=0x7f0700cb;
        /**  * @string/student
         */
        public static final int student=0x7f07001b;
        /**  * @string/student_base_Information
         */
        public static final int student_base_Information=0x7f070098;
        /**  * @string/student_calendar_view
         */
        public static final int student_calendar_view=0x7f0700a4;
        /**  * @string/student_choicetest
         */
        public static final int student_choicetest=0x7f07009e;
        /**  * @string/student_choicetest_information
         */
        public static final int student_choicetest_information=0x7f07009d;
        /**  * @string/student_cjcx_view_kcnr
         */
        public static final int student_cjcx_view_kcnr=0x7f0700d4;
        /**  * @string/student_cjcx_view_kspc
         */
        public static final int student_cjcx_view_kspc=0x7f0700d3;
        /**  * @string/student_cjcx_view_sfjg
         */
        public static final int student_cjcx_view_sfjg=0x7f0700d5;
        /**  * @string/student_common_query
         */
        public static final int student_common_query=0x7f070095;
        /**  * @string/student_course_learning
         */
        public static final int student_course_learning=0x7f070093;
        /**  * @string/student_course_tkkc
         */
        public static final int student_course_tkkc=0x7f0700ae;
        /**  * @string/student_course_wxkc
         */
        public static final int student_course_wxkc=0x7f0700b1;
        /**  * @string/student_course_yxkc
         */
        public static final int student_course_yxkc=0x7f0700b0;
        /**  * @string/student_course_zxkc
         */
        public static final int student_course_zxkc=0x7f0700af;
        /**  * @string/student_courseselect_dialog_add_fail
         */
        public static final int student_courseselect_dialog_add_fail=0x7f070162;
        /**  * @string/student_courseselect_dialog_add_success
         */
        public static final int student_courseselect_dialog_add_success=0x7f070164;
        /**  * @string/student_courseselect_dialog_bt_cancle
         */
        public static final int student_courseselect_dialog_bt_cancle=0x7f070154;
        /**  * @string/student_courseselect_dialog_bt_selete
         */
        public static final int student_courseselect_dialog_bt_selete=0x7f070155;
        /**  * @string/student_courseselect_dialog_bt_unselete
         */
        public static final int student_courseselect_dialog_bt_unselete=0x7f070156;
        /**  * @string/student_courseselect_dialog_checkform
         */
        public static final int student_courseselect_dialog_checkform=0x7f07015e;
        /**  * @string/student_courseselect_dialog_coursecode
         */
        public static final int student_courseselect_dialog_coursecode=0x7f070158;
        /**  * @string/student_courseselect_dialog_coursename
         */
        public static final int student_courseselect_dialog_coursename=0x7f070157;
        /**  * @string/student_courseselect_dialog_del_fail
         */
        public static final int student_courseselect_dialog_del_fail=0x7f070161;
        /**  * @string/student_courseselect_dialog_del_success
         */
        public static final int student_courseselect_dialog_del_success=0x7f070163;
        /**  * @string/student_courseselect_dialog_isagain
         */
        public static final int student_courseselect_dialog_isagain=0x7f070160;
        /**  * @string/student_courseselect_dialog_islisten
         */
        public static final int student_courseselect_dialog_islisten=0x7f07015f;
        /**  * @string/student_courseselect_dialog_operate
         */
        public static final int student_courseselect_dialog_operate=0x7f07015d;
        /**  * @string/student_courseselect_dialog_testcode
         */
        public static final int student_courseselect_dialog_testcode=0x7f070159;
        /**  * @string/student_courseselect_dialog_testform
         */
        public static final int student_courseselect_dialog_testform=0x7f07015a;
        /**  * @string/student_courseselect_dialog_testresult
         */
        public static final int student_courseselect_dialog_testresult=0x7f07015c;
        /**  * @string/student_courseselect_dialog_testtime
         */
        public static final int student_courseselect_dialog_testtime=0x7f07015b;
        /**  * @string/student_courseselect_dialog_tile
         */
        public static final int student_courseselect_dialog_tile=0x7f070153;
        /**  * @string/student_courseselect_selete
         */
        public static final int student_courseselect_selete=0x7f070152;
        /**  * @string/student_courseselect_seleted
         */
        public static final int student_courseselect_seleted=0x7f070151;
        /**  * @string/student_download_management
         */
        public static final int student_download_management=0x7f070096;
        /**  * @string/student_educational_query
         */
        public static final int student_educational_query=0x7f07009f;
        /**  * @string/student_money_Information
         */
        public static final int student_money_Information=0x7f070099;
        /**  * @string/student_money_management
         */
        public static final int student_money_management=0x7f070097;
        /**  * @string/student_moneybaseinfo_view_bt_pay
         */
        public static final int student_moneybaseinfo_view_bt_pay=0x7f070145;
        /**  * @string/student_moneybaseinfo_view_tx_pay
         */
        public static final int student_moneybaseinfo_view_tx_pay=0x7f070146;
        /**  * @string/student_moneybaseinfo_view_tx_pay_unit
         */
        public static final int student_moneybaseinfo_view_tx_pay_unit=0x7f070147;
        /**  * @string/student_navigation_page
         */
        public static final int student_navigation_page=0x7f070092;
        /**  * @string/student_no_data
         */
        public static final int student_no_data=0x7f0700b7;
        /**  * @string/student_personal_notice
         */
        public static final int student_personal_notice=0x7f070094;
        /**  * @string/student_questionnaire
         */
        public static final int student_questionnaire=0x7f0700a3;
        /**  * @string/student_regist_erquery
         */
        public static final int student_regist_erquery=0x7f0700a1;
        /**  * @string/student_score_query
         */
        public static final int student_score_query=0x7f07009b;
        /**  * @string/student_spkj_download
         */
        public static final int student_spkj_download=0x7f0700b9;
        /**  * @string/student_spkj_play
         */
        public static final int student_spkj_play=0x7f0700b8;
        /**  * @string/student_spkj_spzylb
         */
        public static final int student_spkj_spzylb=0x7f0700b6;
        /**  * @string/student_studentInformation
         */
        public static final int student_studentInformation=0x7f0700a0;
        /**  * @string/student_teaching_management
         */
        public static final int student_teaching_management=0x7f0700a2;
        /**  * @string/student_teachingplan_query
         */
        public static final int student_teachingplan_query=0x7f0700a5;
        /**  * @string/student_test_management
         */
        public static final int student_test_management=0x7f07009a;
        /**  * @string/student_testroom_information
         */
        public static final int student_testroom_information=0x7f07009c;
        /**  * @string/student_tkkc_ckzl
         */
        public static final int student_tkkc_ckzl=0x7f0700b3;
        /**  * @string/student_tkkc_spkj
         */
        public static final int student_tkkc_spkj=0x7f0700b2;
        /**  * @string/student_tkkc_tklx
         */
        public static final int student_tkkc_tklx=0x7f0700b5;
        /**  * @string/student_tkkc_tkmn
         */
        public static final int student_tkkc_tkmn=0x7f0700b4;
        /**  * @string/student_zzy_questiontyep_unsuppurt
         */
        public static final int student_zzy_questiontyep_unsuppurt=0x7f07016c;
        /**  * @string/student_zzy_questiontype_anserqustion
         */
        public static final int student_zzy_questiontype_anserqustion=0x7f070169;
        /**  * @string/student_zzy_questiontype_completion
         */
        public static final int student_zzy_questiontype_completion=0x7f070168;
        /**  * @string/student_zzy_questiontype_judge
         */
        public static final int student_zzy_questiontype_judge=0x7f070167;
        /**  * @string/student_zzy_questiontype_judge_answer_right
         */
        public static final int student_zzy_questiontype_judge_answer_right=0x7f07016d;
        /**  * @string/student_zzy_questiontype_judge_answer_wrong
         */
        public static final int student_zzy_questiontype_judge_answer_wrong=0x7f07016e;
        /**  * @string/student_zzy_questiontype_mulsel
         */
        public static final int student_zzy_questiontype_mulsel=0x7f070166;
        /**  * @string/student_zzy_questiontype_read
         */
        public static final int student_zzy_questiontype_read=0x7f07016b;
        /**  * @string/student_zzy_questiontype_sel
         */
        public static final int student_zzy_questiontype_sel=0x7f070165;
        /**  * @string/student_zzy_questiontype_vacancy
         */
        public static final int student_zzy_questiontype_vacancy=0x7f07016a;
        /**  * @string/submit_homework
         */
        public static final int submit_homework=0x7f070063;
        /**  * @string/submit_homework_failed
         */
        public static final int submit_homework_failed=0x7f070067;
        /**  * @string/submit_homework_success
         */
        public static final int submit_homework_success=0x7f070066;
        /**  * @string/teacher
         */
        public static final int teacher=0x7f07001a;
        /**  * @string/teacher_address_list
         */
        public static final int teacher_address_list=0x7f070090;
        /**  * @string/teacher_center
         */
        public static final int teacher_center=0x7f07008c;
        /**  * @string/teacher_center_address_list
         */
        public static final int teacher_center_address_list=0x7f070091;
        /**  * @string/teacher_center_information_query
         */
        public static final int teacher_center_information_query=0x7f07008f;
        /**  * @string/teacher_center_title
         */
        public static final int teacher_center_title=0x7f07008d;
        /**  * @string/teacher_charge_course
         */
        public static final int teacher_charge_course=0x7f070075;
        /**  * @string/teacher_common_query
         */
        public static final int teacher_common_query=0x7f070072;
        /**  * @string/teacher_course_manage
         */
        public static final int teacher_course_manage=0x7f070070;
        /**  * @string/teacher_download_management
         */
        public static final int teacher_download_management=0x7f070073;
        /**  * @string/teacher_educational_management
         */
        public static final int teacher_educational_management=0x7f070087;
        /**  * @string/teacher_information_query
         */
        public static final int teacher_information_query=0x7f07008e;
        /**  * @string/teacher_navigation_page
         */
        public static final int teacher_navigation_page=0x7f07006f;
        /**  * @string/teacher_personal_notice
         */
        public static final int teacher_personal_notice=0x7f070071;
        /**  * @string/teacher_query_studentphoto
         */
        public static final int teacher_query_studentphoto=0x7f070148;
        /**  * @string/teacher_query_studentphoto_fail
         */
        public static final int teacher_query_studentphoto_fail=0x7f070149;
        /**  * @string/teacher_query_studentphoto_inputerr
         */
        public static final int teacher_query_studentphoto_inputerr=0x7f07014a;
        /**  * @string/teacher_room_view
         */
        public static final int teacher_room_view=0x7f07008b;
        /**  * @string/teacher_search_btn
         */
        public static final int teacher_search_btn=0x7f070074;
        /**  * @string/teacher_student_information
         */
        public static final int teacher_student_information=0x7f070088;
        /**  * @string/teacher_student_management
         */
        public static final int teacher_student_management=0x7f070083;
        /**  * @string/teacher_student_query
         */
        public static final int teacher_student_query=0x7f070084;
        /**  * @string/teacher_teacher_view
         */
        public static final int teacher_teacher_view=0x7f07008a;
        /**  * @string/teacher_teaching_management
         */
        public static final int teacher_teaching_management=0x7f070089;
        /**  * @string/teacher_test_management
         */
        public static final int teacher_test_management=0x7f070085;
        /**  * @string/teacher_test_plan_query
         */
        public static final int teacher_test_plan_query=0x7f070086;
        /**  * @string/title_content_description
         */
        public static final int title_content_description=0x7f0700c0;
        /**  * @string/txl_view_table_title1
         */
        public static final int txl_view_table_title1=0x7f070135;
        /**  * @string/txl_view_table_title2
         */
        public static final int txl_view_table_title2=0x7f070136;
        /**  * @string/txl_view_table_title3
         */
        public static final int txl_view_table_title3=0x7f070137;
        /**  * @string/txl_view_table_title4
         */
        public static final int txl_view_table_title4=0x7f070138;
        /**  * @string/txl_view_table_title5
         */
        public static final int txl_view_table_title5=0x7f070139;
        /**  * @string/txl_view_table_title6
         */
        public static final int txl_view_table_title6=0x7f07013a;
        /**  * @string/txl_view_table_title7
         */
        public static final int txl_view_table_title7=0x7f07013b;
        /**  * @string/userrole_student
         */
        public static final int userrole_student=0x7f0700ce;
        /**  * @string/userrole_teacher
         */
        public static final int userrole_teacher=0x7f0700cd;
        /**  * @string/vedio_play_error
         */
        public static final int vedio_play_error=0x7f07014c;
        /**  * @string/vedio_play_wait
         */
        public static final int vedio_play_wait=0x7f07014b;
        /**  * @string/wdtz_bgtz
         */
        public static final int wdtz_bgtz=0x7f070056;
        /**  * @string/wdtz_kctz
         */
        public static final int wdtz_kctz=0x7f070053;
        /**  * @string/wdtz_nodata
         */
        public static final int wdtz_nodata=0x7f070057;
        /**  * @string/wdtz_xxzxtz
         */
        public static final int wdtz_xxzxtz=0x7f070055;
        /**  * @string/wdtz_xytz
         */
        public static final int wdtz_xytz=0x7f070054;
        /**  * @string/welcome
         */
        public static final int welcome=0x7f070019;
        /**  * @string/wjdc_answer_all
         */
        public static final int wjdc_answer_all=0x7f07014e;
        /**  * @string/wjdc_exit
         */
        public static final int wjdc_exit=0x7f070029;
        /**  * @string/wjdc_exit_dialog
         */
        public static final int wjdc_exit_dialog=0x7f070028;
        /**  * @string/wjdc_not_answer_all
         */
        public static final int wjdc_not_answer_all=0x7f07014d;
        /**  * @string/xkxx_view_table_no
         */
        public static final int xkxx_view_table_no=0x7f070143;
        /**  * @string/xkxx_view_table_title1
         */
        public static final int xkxx_view_table_title1=0x7f07013c;
        /**  * @string/xkxx_view_table_title2
         */
        public static final int xkxx_view_table_title2=0x7f07013d;
        /**  * @string/xkxx_view_table_title3
         */
        public static final int xkxx_view_table_title3=0x7f07013e;
        /**  * @string/xkxx_view_table_title4
         */
        public static final int xkxx_view_table_title4=0x7f07013f;
        /**  * @string/xkxx_view_table_title5
         */
        public static final int xkxx_view_table_title5=0x7f070140;
        /**  * @string/xkxx_view_table_title6
         */
        public static final int xkxx_view_table_title6=0x7f070141;
        /**  * @string/xkxx_view_table_yes
         */
        public static final int xkxx_view_table_yes=0x7f070142;
        /**  * @string/xwxq_title
         */
        public static final int xwxq_title=0x7f0700c5;
        /**  * @string/xxzscx_view_table_title1
         */
        public static final int xxzscx_view_table_title1=0x7f0700f7;
        /**  * @string/xxzscx_view_table_title2
         */
        public static final int xxzscx_view_table_title2=0x7f0700f8;
        /**  * @string/xxzscx_view_table_title3
         */
        public static final int xxzscx_view_table_title3=0x7f0700f9;
        /**  * @string/xxzscx_view_table_title4
         */
        public static final int xxzscx_view_table_title4=0x7f0700fa;
        /**  * @string/xxzscx_view_table_title5
         */
        public static final int xxzscx_view_table_title5=0x7f0700fb;
        /**  * @string/xxzscx_view_table_title6
         */
        public static final int xxzscx_view_table_title6=0x7f0700fc;
        /**  * @string/xxzscx_view_table_title7
         */
        public static final int xxzscx_view_table_title7=0x7f0700fd;
        /**  * @string/xxzscx_view_table_title8
         */
        public static final int xxzscx_view_table_title8=0x7f0700fe;
        /**  * @string/xxzscx_view_table_title9
         */
        public static final int xxzscx_view_table_title9=0x7f0700ff;
        /**  * @string/xxzxxx_view_table_title1
         */
        public static final int xxzxxx_view_table_title1=0x7f07012c;
        /**  * @string/xxzxxx_view_table_title2
         */
        public static final int xxzxxx_view_table_title2=0x7f07012d;
        /**  * @string/xxzxxx_view_table_title3
         */
        public static final int xxzxxx_view_table_title3=0x7f07012e;
        /**  * @string/xxzxxx_view_table_title4
         */
        public static final int xxzxxx_view_table_title4=0x7f07012f;
        /**  * @string/xxzxxx_view_table_title5
         */
        public static final int xxzxxx_view_table_title5=0x7f070130;
        /**  * @string/xxzxxx_view_table_title6
         */
        public static final int xxzxxx_view_table_title6=0x7f070131;
        /**  * @string/xxzxxx_view_table_title7
         */
        public static final int xxzxxx_view_table_title7=0x7f070132;
        /**  * @string/xxzxxx_view_table_title8
         */
        public static final int xxzxxx_view_table_title8=0x7f070133;
        /**  * @string/xxzxxx_view_table_title9
         */
        public static final int xxzxxx_view_table_title9=0x7f070134;
        /**  * @string/xywh_view_title
         */
        public static final int xywh_view_title=0x7f0700c3;
        /**  * @string/yczs_view_title
         */
        public static final int yczs_view_title=0x7f0700bb;
        /**  * @string/ylcx_view_title
         */
        public static final int ylcx_view_title=0x7f0700c9;
        /**  * @string/zscx_view_table_title1
         */
        public static final int zscx_view_table_title1=0x7f0700e6;
        /**  * @string/zscx_view_table_title10
         */
        public static final int zscx_view_table_title10=0x7f0700ef;
        /**  * @string/zscx_view_table_title11
         */
        public static final int zscx_view_table_title11=0x7f0700f0;
        /**  * @string/zscx_view_table_title12
         */
        public static final int zscx_view_table_title12=0x7f0700f1;
        /**  * @string/zscx_view_table_title13
         */
        public static final int zscx_view_table_title13=0x7f0700f2;
        /**  * @string/zscx_view_table_title14
         */
        public static final int zscx_view_table_title14=0x7f0700f3;
        /**  * @string/zscx_view_table_title15
         */
        public static final int zscx_view_table_title15=0x7f0700f4;
        /**  * @string/zscx_view_table_title16
         */
        public static final int zscx_view_table_title16=0x7f0700f5;
        /**  * @string/zscx_view_table_title17
         */
        public static final int zscx_view_table_title17=0x7f0700f6;
        /**  * @string/zscx_view_table_title2
         */
        public static final int zscx_view_table_title2=0x7f0700e7;
        /**  * @string/zscx_view_table_title3
         */
        public static final int zscx_view_table_title3=0x7f0700e8;
        /**  * @string/zscx_view_table_title4
         */
        public static final int zscx_view_table_title4=0x7f0700e9;
        /**  * @string/zscx_view_table_title5
         */
        public static final int zscx_view_table_title5=0x7f0700ea;
        /**  * @string/zscx_view_table_title6
         */
        public static final int zscx_view_table_title6=0x7f0700eb;
        /**  * @string/zscx_view_table_title7
         */
        public static final int zscx_view_table_title7=0x7f0700ec;
        /**  * @string/zscx_view_table_title8
         */
        public static final int zscx_view_table_title8=0x7f0700ed;
        /**  * @string/zscx_view_table_title9
         */
        public static final int zscx_view_table_title9=0x7f0700ee;
    }
    public static final class style {
        /** 样式定义 (styles)
         */
        public static final int AlertDialog=0x7f090002;
        /**  * @style/AppBaseTheme
         */
        public static final int AppBaseTheme=0x7f090000;
        /**  * @style/AppTheme
         */
        public static final int AppTheme=0x7f090001;
        /**  * @style/Title_text_style
         */
        public static final int Title_text_style=0x7f090009;
        /**  * @style/bt_back_orange_style
         */
        public static final int bt_back_orange_style=0x7f090012;
        /**  * @style/bt_back_style
         */
        public static final int bt_back_style=0x7f090011;
        /**  * @style/course_content_list
         */
        public static final int course_content_list=0x7f09000b;
        /**  * @style/course_menu_style
         */
        public static final int course_menu_style=0x7f090013;
        /**  * @style/course_tab_style
         */
        public static final int course_tab_style=0x7f090006;
        /**  * @style/course_title_style
         */
        public static final int course_title_style=0x7f09000a;
        /**  * @style/course_zzy_tab
         */
        public static final int course_zzy_tab=0x7f090010;
        /**  * @style/main_view_tab_radiobutton
         */
        public static final int main_view_tab_radiobutton=0x7f09000c;
        /**  * @style/navigation_button_style
         */
        public static final int navigation_button_style=0x7f090005;
        /**  * @style/noAnimation
         */
        public static final int noAnimation=0x7f090004;
        /**  * @style/open_office_style
         */
        public static final int open_office_style=0x7f090003;
        /**  * @style/search_bt_style
         */
        public static final int search_bt_style=0x7f090015;
        /**  * @style/second_tab_style
         */
        public static final int second_tab_style=0x7f090007;
        /**  * @style/student_xk_style
         */
        public static final int student_xk_style=0x7f090014;
        /**  * @style/tab_cell_style
         */
        public static final int tab_cell_style=0x7f09000e;
        /**  * @style/tab_cell_title_style
         */
        public static final int tab_cell_title_style=0x7f09000d;
        /**  * @style/teacher_query_spinner
         */
        public static final int teacher_query_spinner=0x7f09000f;
        /**  * @style/teacher_query_tab_style
         */
        public static final int teacher_query_tab_style=0x7f090008;
    }
    public static final class styleable {
        /** 属性定义(关键词)。
         */
        public static final int PullToRefresh_ptrAdapterViewBackground=16;
        /**  * @attr/ptrAnimationStyle
         */
        public static final int PullToRefresh_ptrAnimationStyle=12;
        /**  * @attr/ptrDrawable
         */
        public static final int PullToRefresh_ptrDrawable=6;
        /**  * @attr/ptrDrawableBottom
         */
        public static final int PullToRefresh_ptrDrawableBottom=18;
        /**  * @attr/ptrDrawableEnd
         */
        public static final int PullToRefresh_ptrDrawableEnd=8;
        /**  * @attr/ptrDrawableStart
         */
        public static final int PullToRefresh_ptrDrawableStart=7;
        /**  * @attr/ptrDrawableTop
         */
        public static final int PullToRefresh_ptrDrawableTop=17;
        /**  * @attr/ptrHeaderBackground
         */
        public static final int PullToRefresh_ptrHeaderBackground=1;
        /**  * @attr/ptrHeaderSubTextColor
         */
        public static final int PullToRefresh_ptrHeaderSubTextColor=3;
        /**  * @attr/ptrHeaderTextAppearance
         */
        public static final int PullToRefresh_ptrHeaderTextAppearance=10;
        /**  * @attr/ptrHeaderTextColor
         */
        public static final int PullToRefresh_ptrHeaderTextColor=2;
        /**  * @attr/ptrListViewExtrasEnabled
         */
        public static final int PullToRefresh_ptrListViewExtrasEnabled=14;
        /**  * @attr/ptrMode
         */
        public static final int PullToRefresh_ptrMode=4;
        /**  * @attr/ptrOverScroll
         */
        public static final int PullToRefresh_ptrOverScroll=9;
        /**  * @attr/ptrRefreshableViewBackground
         */
        public static final int PullToRefresh_ptrRefreshableViewBackground=0;
        /**  * @attr/ptrRotateDrawableWhilePulling
         */
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling=15;
        /**  * @attr/ptrScrollingWhileRefreshingEnabled
         */
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled=13;
        /**  * @attr/ptrShowIndicator
         */
        public static final int PullToRefresh_ptrShowIndicator=5;
        /**  * @attr/ptrSubHeaderTextAppearance
         */
        public static final int PullToRefresh_ptrSubHeaderTextAppearance=11;
        public static final int[] PullToRefresh={
                0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 
                0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 
                0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 
                0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 
                0x7f010010, 0x7f010011, 0x7f010012
        };
    }
}

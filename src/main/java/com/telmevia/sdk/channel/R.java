package com.telmevia.sdk.channel;

/**
 * 自动生成的 R 类，不要修改.
 */
public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static final int gp_splash_bg = 0x7f010001;
    public static final int gp_splash_por = 0x7f010002;
    public static final int sdk_recharge_btn_return = 0x7f010003;
    public static final int yyh_sdk_anti_addiction_layout_bg = 0x7f010008;
    public static final int yyh_sdk_tvbutton_bg = 0x7f01000c;
    public static final int yyh_sdk_tvbutton_bg_zong = 0x7f01000d;
  }

  public static final class id {
    private id() {}

    public static final int sdk_tvbutton_exit_game = 0x7f020005;
    public static final int sdk_tvbutton_play_sometime = 0x7f020007;
    public static final int sdk_webview_activity = 0x7f02000a;
    public static final int yyh_sdk_img_close = 0x7f020010;
  }

  public static final class layout {
    private layout() {}

    public static final int gp_splash_layout = 0x7f030000;
    public static final int sdk_dialog_exit_game = 0x7f030001;
    public static final int yyh_sdk_webview_activity = 0x7f03000a;
  }
}

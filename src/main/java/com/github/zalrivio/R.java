package com.github.zalrivio;

public final class R {
  private R() {}

  public static final class attr {
    /**  each char width + divider width  
 */
    public static final int vcDividerWidth=0x7f03059e;
    /**  the wrapper color of the next char to input  
 */
    public static final int vcNextWrapperColor=0x7f03059f;
    /**  the char color  
 */
    public static final int vcTextColor=0x7f0305a0;
    /**  the number of chars  
 */
    public static final int vcTextCount=0x7f0305a1;
    /**  the char font  
 */
    public static final int vcTextFont=0x7f0305a2;
    /**  the char size  
 */
    public static final int vcTextSize=0x7f0305a3;
    /**  the wrapper of the inputed char  
 */
    public static final int vcWrapper=0x7f0305a4;
    /**  the wrapper color of the inputed char  
 */
    public static final int vcWrapperColor=0x7f0305a5;
    /**  the wrapperStrokeWidth to wrapper the char  
 */
    public static final int vcWrapperStrokeWidth=0x7f0305a6;

    private attr() {}
  }
  public static final class id {
    public static final int centerLine=0x7f080111;
    public static final int circle=0x7f08013b;
    public static final int square=0x7f0806d7;
    public static final int underLine=0x7f08090f;

    private id() {}
  }
  public static final class string {
    public static final int app_name=0x7f10001f;

    private string() {}
  }
  public static final class styleable {
    public static final int[] VerifyCodeView={
      R.attr.vcDividerWidth, R.attr.vcNextWrapperColor, R.attr.vcTextColor,
      R.attr.vcTextCount, R.attr.vcTextFont, R.attr.vcTextSize, R.attr.vcWrapper,
      R.attr.vcWrapperColor, R.attr.vcWrapperStrokeWidth
    };
    public static final int VerifyCodeView_vcDividerWidth=0;
    public static final int VerifyCodeView_vcNextWrapperColor=1;
    public static final int VerifyCodeView_vcTextColor=2;
    public static final int VerifyCodeView_vcTextCount=3;
    public static final int VerifyCodeView_vcTextFont=4;
    public static final int VerifyCodeView_vcTextSize=5;
    public static final int VerifyCodeView_vcWrapper=6;
    public static final int VerifyCodeView_vcWrapperColor=7;
    public static final int VerifyCodeView_vcWrapperStrokeWidth=8;

    private styleable() {}
  }
}

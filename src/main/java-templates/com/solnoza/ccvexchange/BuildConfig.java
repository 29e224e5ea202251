package com.solnoza.ccvexchange;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.solnoza.ccvexchange";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "1.1.2";
  // Fields from the variant
  public static final String JPURSE_API_BASE_URL = "${jpurse.api.base.url}";
  public static final String JPURSE_MERCHANT_USERNAME = "merchant-user@example.com";
  public static final String JPURSE_MERCHANT_PASSWORD = "YOUR_MERCHANT_PASSWORD";
  public static final String JPURSE_MERCHANT_DEVICE_SERIALNUMBER = "DEV001";
  public static final boolean IS_HOCKEY_APP_BUILD = false;
  public static final boolean IS_DEBUG = false;
  public static final boolean IBEACON_OPEN_PRODUCT_AUTOMATICALLY = false;
  public static final int CCV_EXCHANGE_DATE_DAY_OF_MONTH = 19;
  public static final int CCV_EXCHANGE_DATE_MONTH = 3;
  public static final int CCV_EXCHANGE_DATE_YEAR = 2016;
}

/*
 * Holds the URL path segments of a REST service as string constants, grouped by resource root such
 * as authentication, customer, product, coupon, account, gift and raffle. Most groups pair a root
 * segment with command segments and an absolute path built as root + SLASH + command, so a value
 * like "coupon/claimCoupon" is assembled from fields declared near it. Every field is static final
 * and set from string literals or concatenations of other such fields, so each one is a
 * compile-time constant. The compiler folds these values and copies them into any class that reads
 * them. There is no mutable state and no call order to respect; the class serves only as a shared
 * namespace.
 */
package com.solnoza.ccvexchange.jpurse.rest;

/**
 * Final with a private constructor, so it can be neither subclassed nor instantiated. Because the
 * fields are compile-time constants, other classes hold copies of their values, so changing a
 * value here takes effect elsewhere only once those classes are recompiled.
 */
public final class RestConstants {

	/**
	 * Separator between a root segment and a command segment in every composed absolute path
	 * below. Changing it changes all of them together, since each is folded from this value at
	 * compile time.
	 */
	public static final String SLASH                                                                 = "/";
	
	/**
	 * All REST requests will have the url format in the format:
	 * /rest/$root/$command, ie /rest/authentication/authenticate.
	 * 
	 * These constants are defined to ensure that the call to the services
	 * are consistent over the whole RESTservice.
	 */
	public static final String REST_PATH                                                             = "/rest";

	/**
	 * Root of the authentication group. It yields "authentication/authenticate",
	 * "authentication/authenticateDevice" and "authentication/listAuthorities". None of the
	 * absolute paths begin with a slash, unlike REST_PATH, so a full URL is REST_PATH + SLASH +
	 * absolute path, for example "/rest" + "/" + "authentication/authenticate".
	 */
	public static final String AUTHENTICATION_ROOT_PATH                                              = "authentication";
	public static final String AUTHENTICATE_PATH                                                      = "authenticate";
	public static final String AUTHENTICATE_ABS_PATH                                                  = AUTHENTICATION_ROOT_PATH + SLASH + AUTHENTICATE_PATH;
	public static final String AUTHENTICATE_USER_PATH                                                 = "authenticateUser";
	/**
	 * Written as a literal rather than composed. Its value equals USER_ROOT_PATH + SLASH +
	 * AUTHENTICATE_USER_PATH, so it sits under the user root rather than authentication, and edits
	 * to either of those two fields do not carry over to it.
	 */
	public static final String AUTHENTICATEUSER_ABS_PATH                                             = "user/authenticateUser";
	public static final String AUTHENTICATE_DEVICE_PATH                                               = "authenticateDevice";
	public static final String AUTHENTICATE_DEVICE_ABS_PATH                                             = AUTHENTICATION_ROOT_PATH + SLASH + AUTHENTICATE_DEVICE_PATH;

    /**
     * Root and command share the text "about", so ABOUT_ABS_PATH is "about/about". The same
     * doubled form recurs further down for balance, redeem, reward and statistics.
     */
    public static final String ABOUT_ROOT_PATH                                              = "about";
    public static final String ABOUT_PATH                                                      = "about";
    public static final String ABOUT_ABS_PATH                                                  = ABOUT_ROOT_PATH + SLASH + ABOUT_PATH;
	
	/**
	 * The constant name says rights, while the segment is "listAuthorities". The composed value is
	 * "authentication/listAuthorities".
	 */
	public static final String LISTRIGHTS_PATH                                                       = "listAuthorities";
	public static final String LISTRIGHTS_ABS_PATH                                                   = AUTHENTICATION_ROOT_PATH + SLASH + LISTRIGHTS_PATH;
	
	/**
	 * Root for the user commands. Create, update, lock, find, register serial, list Android users,
	 * add or remove a card and remove an identifier link are each joined onto it, for example
	 * "user/lockUser".
	 */
	public static final String USER_ROOT_PATH                                                       = "user";
	
	public static final String ISCARDVALID_PATH                                                      = "isCardValid";
	/**
	 * Reaches CARD_ROOT_PATH, which is declared further down, through the class name. Reading a
	 * later static field by its simple name in an initializer is an illegal forward reference and
	 * does not compile, while the qualified form is allowed. Because CARD_ROOT_PATH is a constant
	 * variable, the whole expression folds to "card/isCardValid" at compile time, not to a value
	 * read from a field that is not yet set.
	 */
	public static final String ISCARD_VALID_ABS_PATH                                                 = RestConstants.CARD_ROOT_PATH + SLASH + ISCARDVALID_PATH;
	
		
	/**
	 * Root for the customer commands. Creation, password reset, registration and password change
	 * are composed on it, for example "customer/createCustomer".
	 */
	public static final String CUSTOMER_ROOT_PATH                                                    = "customer";
	public static final String CREATECUSTOMER_PATH                                                   = "createCustomer";
	public static final String CREATECUSTOMER_ABS_PATH                                               = CUSTOMER_ROOT_PATH + SLASH + CREATECUSTOMER_PATH;
	/**
	 * Although listed in the customer block, user creation uses USER_ROOT_PATH and becomes
	 * "user/createUser". The update, lock and find paths below follow the same pattern, for
	 * example "user/findUser".
	 */
	public static final String CREATEUSER_PATH                                                       = "createUser";
	public static final String CREATEUSER_ABS_PATH                                                   = USER_ROOT_PATH + SLASH + CREATEUSER_PATH;
	public static final String UPDATEUSER_PATH                                                       = "updateUser";
	public static final String UPDATEUSERWITHSERIAL_PATH                                             = "updateUserWithSerial";
	public static final String UPDATEUSER_ABS_PATH                                                   = USER_ROOT_PATH + SLASH + UPDATEUSER_PATH;
	public static final String LOCKUSER_PATH                                                         = "lockUser";
	public static final String LOCKUSER_ABS_PATH                                                     = USER_ROOT_PATH + SLASH + LOCKUSER_PATH;
	public static final String FINDUSER_PATH                                                         = "findUser";
	public static final String FINDUSER_ABS_PATH                                                     = USER_ROOT_PATH + SLASH + FINDUSER_PATH;
	
	/**
	 * Merchant root. LISTMERCHANT_ABS_PATH, MERCHANTADDUSER_ABS_PATH and
	 * LIST_USER_BY_MERCHANT_ABS_PATH build on it, giving values such as "merchant/listMerchant".
	 */
	public static final String MERCHANT_ROOT_PATH                                                   = "merchant";
	public static final String CREATEMERCHANT_PATH                                                   = "createMerchant";
	public static final String UPDATEMERCHANT_PATH                                                   = "updateMerchant";
	/**
	 * Composed from USER_ROOT_PATH despite its place among the merchant entries, so its value is
	 * "user/registerSerial".
	 */
	public static final String REGISTERSERIAL_PATH                                                   = "registerSerial";
	public static final String REGISTERSERIAL_ABS_PATH                                               = USER_ROOT_PATH + SLASH + REGISTERSERIAL_PATH;

    /**
     * Password reset, registration and password change join onto CUSTOMER_ROOT_PATH. This gives
     * "customer/resetPassword", "customer/registerCustomer" and "customer/changePassword".
     */
    public static final String RESET_PASSWORD_PATH                                                   = "resetPassword";
    public static final String RESET_PASSWORD_ABS_PATH                                               = CUSTOMER_ROOT_PATH + SLASH + RESET_PASSWORD_PATH;
    public static final String REGISTER_CUSTOMER_PATH                                                       = "registerCustomer";
    public static final String REGISTER_CUSTOMER_ABS_PATH                                                   = CUSTOMER_ROOT_PATH + SLASH + REGISTER_CUSTOMER_PATH;
    public static final String CHANGE_PASSWORD_PATH                                                       = "changePassword";
    public static final String CHANGE_PASSWORD_ABS_PATH                                                   = CUSTOMER_ROOT_PATH + SLASH + CHANGE_PASSWORD_PATH;
	
	/**
	 * Product root. Create, update, delete, list, image listing, adding to and removing from
	 * programs, and listing by program are composed on it, for example "product/deleteProduct".
	 */
	public static final String PRODUCT_ROOT_PATH                                                    = "product";
	public static final String CREATEPRODUCT_PATH                                                    = "createProduct";
	public static final String CREATEPRODUCT_ABS_PATH                                                = PRODUCT_ROOT_PATH + SLASH + CREATEPRODUCT_PATH;
	public static final String UPDATEPRODUCT_PATH                                                    = "updateProduct";
	public static final String UPDATEPRODUCT_ABS_PATH                                                = PRODUCT_ROOT_PATH + SLASH + UPDATEPRODUCT_PATH;
	public static final String DELETEPRODUCT_PATH                                                    = "deleteProduct";
	public static final String DELETEPRODUCT_ABS_PATH                                                = PRODUCT_ROOT_PATH + SLASH + DELETEPRODUCT_PATH;
	public static final String LISTPRODUCTS_PATH                                                     = "listProducts";
	public static final String LISTPRODUCTS_ABS_PATH                                                 = PRODUCT_ROOT_PATH + SLASH + LISTPRODUCTS_PATH;
	public static final String LISTPRODUCTIMAGES_PATH                                                = "listProductImages";
	public static final String LISTPRODUCTIMAGES_ABS_PATH                                            = PRODUCT_ROOT_PATH + SLASH + LISTPRODUCTIMAGES_PATH;
	/**
	 * Gives "product/addProductsToPrograms". The link between products and programs is addressed
	 * under the product root, and so is the removal that follows
	 * ("product/removeProductsFromPrograms").
	 */
	public static final String ADDPRODUCTSTOPROGRAMS_PATH                                            = "addProductsToPrograms";
	public static final String ADDPRODUCTSTOPROGRAMS_ABS_PATH                                        = PRODUCT_ROOT_PATH + SLASH + ADDPRODUCTSTOPROGRAMS_PATH;
	public static final String REMOVEPRODUCTSFROMPROGRAMS_PATH                                       = "removeProductsFromPrograms";
	public static final String REMOVEPRODUCTSFROMPROGRAMS_ABS_PATH                                   = PRODUCT_ROOT_PATH + SLASH + REMOVEPRODUCTSFROMPROGRAMS_PATH;
	
	/**
	 * Program root. It yields "program/createProgram", "program/listPrograms",
	 * "program/listProgramsByDevice" and "program/listGiftPrograms".
	 */
	public static final String PROGRAM_ROOT_PATH                                                    = "program";
	public static final String CREATEPROGRAM_PATH                                                    = "createProgram";
	public static final String CREATEPROGRAM_ABS_PATH                                                = PROGRAM_ROOT_PATH + SLASH + CREATEPROGRAM_PATH;
	public static final String UPDATEPROGRAM_PATH                                                    = "updateProgram";
	public static final String DELETEPROGRAM_PATH                                                    = "deleteProgram";
	public static final String LISTPROGRAMS_PATH                                                     = "listPrograms";
	public static final String LISTPROGRAMS_ABS_PATH                                                 = PROGRAM_ROOT_PATH + SLASH + LISTPROGRAMS_PATH;
	public static final String LISTPROGRAMSBYDEVICE_PATH                                             = "listProgramsByDevice";
	public static final String LISTPROGRAMSBYDEVICE_ABS_PATH                                         = PROGRAM_ROOT_PATH + SLASH + LISTPROGRAMSBYDEVICE_PATH;
	public static final String LISTPROGRAMBYMERCHANT_PATH                                            = "listProgramByMerchant";
	/**
	 * Uses PRODUCT_ROOT_PATH rather than this block's program root, so the absolute path is
	 * "product/listProductsByProgram".
	 */
	public static final String LISTPRODUCTSBYPROGRAM_PATH                                            = "listProductsByProgram";
	public static final String LISTPRODUCTSBYPROGRAM_ABS_PATH                                        = PRODUCT_ROOT_PATH + SLASH + LISTPRODUCTSBYPROGRAM_PATH;
	/**
	 * The constant name speaks of issuable gift programs, while the segment is "listGiftPrograms".
	 * The composed value is "program/listGiftPrograms".
	 */
	public static final String LISTISSUABLEGIFTPROGRAMS_PATH                                         = "listGiftPrograms";
	public static final String LISTISSUABLEGIFTPROGRAMS_ABS_PATH                                     = PROGRAM_ROOT_PATH + SLASH + LISTISSUABLEGIFTPROGRAMS_PATH;
	
	
	public static final String CONTRACT_ROOT_PATH                                                   = "contract";
	public static final String UPDATECONTRACT_PATH                                                   = "updateContract";
	
	/**
	 * Root for user properties. LIST_USER_PROPERTIES_ABS_PATH, declared later, joins it into
	 * "userProperty/listUserProperties".
	 */
	public static final String USERPROPERTY_ROOT_PATH                                               = "userProperty";


	public static final String EMAIL_ROOT_PATH                                                      = "email";

	/**
	 * Coupon root. Each coupon command joins onto it, for example "coupon/assignCouponToGroup".
	 * The commands cover create, update, delete, listing, adding, assigning to a card or a group,
	 * distribution, assignment listing and requests, and claiming.
	 */
	public static final String COUPON_ROOT_PATH                                                      = "coupon";
	public static final String CREATECOUPON_PATH                                                     = "createCoupon";
	public static final String CREATECOUPON_ABS_PATH                                                 = COUPON_ROOT_PATH + SLASH + CREATECOUPON_PATH;
	public static final String UPDATECOUPON_PATH                                                     = "updateCoupon";
	public static final String UPDATECOUPON_ABS_PATH                                                 = COUPON_ROOT_PATH + SLASH + UPDATECOUPON_PATH;
	public static final String DELETECOUPON_PATH                                                     = "deleteCoupon";
	public static final String DELETECOUPON_ABS_PATH                                                 = COUPON_ROOT_PATH + SLASH + DELETECOUPON_PATH;
	public static final String LISTCOUPON_PATH                                                       = "listCoupon";
	public static final String LISTCOUPON_ABS_PATH                                                   = COUPON_ROOT_PATH + SLASH + LISTCOUPON_PATH;
	public static final String ADDCOUPON_PATH                                                        = "addCoupon";
	public static final String ADDCOUPON_ABS_PATH                                                    = COUPON_ROOT_PATH + SLASH + ADDCOUPON_PATH;
	public static final String ASSIGNCOUPON_PATH                                                     = "assignCoupon";
	public static final String ASSIGNCOUPON_ABS_PATH                                                 = COUPON_ROOT_PATH + SLASH + ASSIGNCOUPON_PATH;
	public static final String ASSIGNCOUPONTOGROUP_PATH                                              = "assignCouponToGroup";
	public static final String ASSIGNCOUPONTOGROUP_ABS_PATH                                          = COUPON_ROOT_PATH + SLASH + ASSIGNCOUPONTOGROUP_PATH;
	public static final String DISTRIBUTECOUPON_PATH                                                 = "distributeCoupon";
	public static final String DISTRIBUTECOUPON_ABS_PATH                                             = COUPON_ROOT_PATH + SLASH + DISTRIBUTECOUPON_PATH;
	public static final String LISTCOUPONASSIGNMENT_PATH                                             = "listCouponAssignment";
	public static final String LISTCOUPONASSIGNMENT_ABS_PATH                                         = COUPON_ROOT_PATH + SLASH + LISTCOUPONASSIGNMENT_PATH;
	/**
	 * The constant name is spelled REQUESTCOUPN, while the segment reads
	 * "requestCouponAssignment". The composed value is "coupon/requestCouponAssignment", and other
	 * code refers to it by the name exactly as written.
	 */
	public static final String REQUESTCOUPNASSIGNMENT_PATH                                           = "requestCouponAssignment";
	public static final String REQUESTCOUPNASSIGNMENT_ABS_PATH                                       = COUPON_ROOT_PATH + SLASH + REQUESTCOUPNASSIGNMENT_PATH;
	public static final String CLAIMCOUPON_PATH                                                      = "claimCoupon";
	public static final String CLAIMCOUPON_ABS_PATH                                                  = COUPON_ROOT_PATH + SLASH + CLAIMCOUPON_PATH;

	/**
	 * Account root. Listing by uid, listing by balance, plain listing, updating and
	 * MOVE_ACCOUNT_PATH near the end build on it, for example "account/listAccountByUid".
	 */
	public static final String ACCOUNT_ROOT_PATH                                                    = "account";
	public static final String LISTACCOUNTBYUID_PATH                                                 = "listAccountByUid";
	public static final String LISTACCOUNTBYUID_ABS_PATH                                             = ACCOUNT_ROOT_PATH + SLASH + LISTACCOUNTBYUID_PATH;
	public static final String LISTACCOUNTSBYBALANCE_PATH                                            = "listAccountsByBalance";
	public static final String LISTACCOUNTSBYBALANCE_ABS_PATH                                        = ACCOUNT_ROOT_PATH + SLASH + LISTACCOUNTSBYBALANCE_PATH;
	public static final String UPDATEACCOUNT_PATH                                                    = "updateAccount";
	public static final String UPDATEACCOUNT_ABS_PATH                                                = ACCOUNT_ROOT_PATH + SLASH + UPDATEACCOUNT_PATH;
	public static final String LISTACCOUNT_PATH                                                      = "listAccount";
	public static final String LISTACCOUNT_ABS_PATH                                                  = ACCOUNT_ROOT_PATH + SLASH + LISTACCOUNT_PATH;
	
	/**
	 * Balance root. Balance history, balance itself and two filtered account listings are composed
	 * on it, for example "balance/balanceHistory".
	 */
	public static final String BALANCE_ROOT_PATH                                                     = "balance";
	public static final String BALANCEHISTORY_PATH                                                   = "balanceHistory";
	public static final String BALANCEHISTORY_ABS_PATH                                               = BALANCE_ROOT_PATH + SLASH + BALANCEHISTORY_PATH;
	/**
	 * Same text as BALANCE_ROOT_PATH, so BALANCE_ABS_PATH is "balance/balance".
	 */
	public static final String BALANCE_PATH                                                          = "balance";
	public static final String BALANCE_ABS_PATH                                                      = BALANCE_ROOT_PATH + SLASH + BALANCE_PATH;
	/**
	 * These account listings, filtered by product bought and by transaction time, are placed under
	 * the balance root rather than ACCOUNT_ROOT_PATH. Their values are
	 * "balance/listAccountsByProductBought" and "balance/listAccountsByTransactionTime".
	 */
	public static final String LISTACCOUNTSBYPRODUCTBOUGHT_PATH                                      = "listAccountsByProductBought";
	public static final String LISTACCOUNTSBYPRODUCTBOUGHT_ABS_PATH                                  = BALANCE_ROOT_PATH + SLASH + LISTACCOUNTSBYPRODUCTBOUGHT_PATH;
	public static final String LISTACCOUNTSBYTRANSACTIONTIME_PATH                                    = "listAccountsByTransactionTime";
	public static final String LISTACCOUNTSBYTRANSACTIONTIME_ABS_PATH                                = BALANCE_ROOT_PATH + SLASH + LISTACCOUNTSBYTRANSACTIONTIME_PATH;
	
	/**
	 * Serial generation resolves to "serial/generateSerial".
	 */
	public static final String SERIAL_ROOT_PATH                                                      = "serial";
	public static final String GENERATESERIAL_PATH                                                   = "generateSerial";
	public static final String GENERATESERIAL_ABS_PATH                                               = SERIAL_ROOT_PATH + SLASH + GENERATESERIAL_PATH;
	
	/**
	 * Top-up by cash and top-up by account share this root, giving "topup/topUpByCash" and
	 * "topup/topUpByAccount". The root is all lowercase while the commands are camel case, and
	 * both are used exactly as written.
	 */
	public static final String TOPUP_ROOT_PATH                                                       = "topup";
	public static final String TOPUPBYCASH_PATH                                                      = "topUpByCash";
	public static final String TOPUPBYCASH_ABS_PATH                                                  = TOPUP_ROOT_PATH + SLASH + TOPUPBYCASH_PATH;
	public static final String TOPUPBYACCOUNT_PATH                                                   = "topUpByAccount";
	public static final String TOPUPBYACCOUNT_ABS_PATH                                               = TOPUP_ROOT_PATH + SLASH + TOPUPBYACCOUNT_PATH;
	
	/**
	 * Same pattern as top-up, lowercase root with a camel-case command: "topdown/topDown".
	 */
	public static final String TOPDOWN_ROOT_PATH                                                     = "topdown";
	public static final String TOPDOWN_PATH                                                          = "topDown";
	public static final String TOPDOWN_ABS_PATH                                                      = TOPDOWN_ROOT_PATH + SLASH + TOPDOWN_PATH;
	
	/**
	 * Root "cardType". GET_CARD_TYPE_ABS_PATH below is built from CARD_ROOT_PATH instead, so the
	 * get-card-type call resolves to "card/getCardType", not to a path starting with this root.
	 */
	public static final String  CARDTYPE_ROOT_PATH                                                   = "cardType";
	public static final String  GET_CARDTYPE_PATH                                                    = "getCardType";
	/**
	 * Uses a qualified forward reference to CARD_ROOT_PATH, as the card-valid path above does. It
	 * folds at compile time to "card/getCardType".
	 */
	public static final String  GET_CARD_TYPE_ABS_PATH                                               = RestConstants.CARD_ROOT_PATH + SLASH + GET_CARDTYPE_PATH;


	/**
	 * Card root. It is used by card info, identifier lookup by uid, and lock and unlock, and
	 * through qualified references by the isCardValid and getCardType paths above. Examples are
	 * "card/cardInfo" and "card/lockCard".
	 */
	public static final String CARD_ROOT_PATH                                                        = "card";
	public static final String CARD_INFO_PATH                                                        = "cardInfo";
	public static final String CARD_INFO_ABS_PATH                                                    = CARD_ROOT_PATH + SLASH + CARD_INFO_PATH;

    /**
     * Holds a command segment although its name lacks the _PATH suffix. Joined with the root it
     * gives "card/getCardIdentifierByUid".
     */
    public static final String  GET_CARDIDENTIFIER_BY_UID                                                    = "getCardIdentifierByUid";
    public static final String  GET_CARDIDENTIFIER_BY_UID_ABS_PATH                                               = CARD_ROOT_PATH + SLASH + GET_CARDIDENTIFIER_BY_UID;
	
	/**
	 * Redeem root. Rule listing ("listRules"), the two rule-creation commands and rule deletion
	 * join onto it. REDEEM_ABS_PATH repeats the root text, giving "redeem/redeem".
	 */
	public static final String REDEEM_ROOT_PATH                                                      = "redeem";
	public static final String LISTREDEEMRULES_PATH                                                  = "listRules";
	public static final String LISTREDEEMRULES_ABS_PATH                                              = REDEEM_ROOT_PATH + SLASH + LISTREDEEMRULES_PATH;
	/**
	 * The segment drops the word Rule that the constant name carries, giving
	 * "redeem/createFixedProductQuantityRedeem". The variable-quantity variant below follows the
	 * same form.
	 */
	public static final String CREATEFIXEDPRODUCTQUANTITYREDEEMRULE_PATH                             = "createFixedProductQuantityRedeem";
	public static final String CREATEFIXEDPRODUCTQUANTITYREDEEMRULE_ABS_PATH                         = REDEEM_ROOT_PATH + SLASH + CREATEFIXEDPRODUCTQUANTITYREDEEMRULE_PATH;
	public static final String CREATEVARIABLEPRODUCTQUANTITYREDEEMRULE_PATH                          = "createVariableProductQuantityRedeem";
	public static final String CREATEVARIABLEPRODUCTQUANTITYREDEEMRULE_ABS_PATH                      = REDEEM_ROOT_PATH + SLASH + CREATEVARIABLEPRODUCTQUANTITYREDEEMRULE_PATH;
	public static final String DELETEREDEEMRULE_PATH                                                 = "deleteRedeem";
	public static final String DELETEREDEEMRULE_ABS_PATH                                             = REDEEM_ROOT_PATH + SLASH + DELETEREDEEMRULE_PATH;
	public static final String REDEEM_PATH                                                           = "redeem";
	public static final String REDEEM_ABS_PATH                                                       = REDEEM_ROOT_PATH + SLASH + REDEEM_PATH;
	
	/**
	 * Reward root. Create and update commands for fixed cash, fixed coupon, fixed product quantity
	 * and procentual product quantity rules are built on it, as are rule listing, deletion and the
	 * reward call itself.
	 */
	public static final String REWARD_ROOT_PATH                                                      = "reward";
    /**
     * LIST_REWARD_RULES and LISTREWARDRULES_PATH both hold "listRewardRules". The absolute path
     * built from this one is LISTREWARDRULES_FOR_CARD_ABS_PATH, whose value is
     * "reward/listRewardRules".
     */
    public static final String LIST_REWARD_RULES                                               = "listRewardRules";
    public static final String LISTREWARDRULES_FOR_CARD_ABS_PATH                                      = REWARD_ROOT_PATH + SLASH + LIST_REWARD_RULES;

	/**
	 * Each rule kind gets a create and an update pair, for example "reward/createFixedCashReward"
	 * and "reward/updateFixedCashReward". The coupon, product-quantity and procentual variants
	 * that follow use the same layout.
	 */
	public static final String CREATEFIXEDCASHREWARDRULE_PATH                                        = "createFixedCashReward";
	public static final String CREATEFIXEDCASHREWARDRULE_ABS_PATH                                    = REWARD_ROOT_PATH + SLASH + CREATEFIXEDCASHREWARDRULE_PATH;
	public static final String UPDATEFIXEDCASHREWARDRULE_PATH                                        = "updateFixedCashReward";
	public static final String UPDATEFIXEDCASHREWARDRULE_ABS_PATH                                    = REWARD_ROOT_PATH + SLASH + UPDATEFIXEDCASHREWARDRULE_PATH;
	public static final String CREATEFIXEDCOUPONREWARDRULE_PATH                                      = "createFixedCouponReward";
	public static final String CREATEFIXEDCOUPONREWARDRULE_ABS_PATH                                  = REWARD_ROOT_PATH + SLASH + CREATEFIXEDCOUPONREWARDRULE_PATH;
	public static final String UPDATEFIXEDCOUPONREWARDRULE_PATH                                      = "updateFixedCouponReward";
	public static final String UPDATEFIXEDCOUPONREWARDRULE_ABS_PATH                                  = REWARD_ROOT_PATH + SLASH + UPDATEFIXEDCOUPONREWARDRULE_PATH;
	public static final String CREATEFIXEDPRODUCTQUANTITYREWARDRULE_PATH                             = "createFixedProductQuantityReward";
	public static final String CREATEFIXEDPRODUCTQUANTITYREWARDRULE_ABS_PATH                         = REWARD_ROOT_PATH + SLASH + CREATEFIXEDPRODUCTQUANTITYREWARDRULE_PATH;
	public static final String UPDATEFIXEDPRODUCTQUANTITYREWARDRULE_PATH                             = "updateFixedProductQuantityReward";
	public static final String UPDATEFIXEDPRODUCTQUANTITYREWARDRULE_ABS_PATH                         = REWARD_ROOT_PATH + SLASH + UPDATEFIXEDPRODUCTQUANTITYREWARDRULE_PATH;
	public static final String CREATEPROCENTUALPRODUCTQUANTITYREWARDRULE_PATH                        = "createProcentualProductQuantityReward";
	public static final String CREATEPROCENTUALPRODUCTQUANTITYREWARDRULE_ABS_PATH                    = REWARD_ROOT_PATH + SLASH + CREATEPROCENTUALPRODUCTQUANTITYREWARDRULE_PATH;
	public static final String UPDATEPROCENTUALPRODUCTQUANTITYREWARDRULE_PATH                        = "updateProcentualProductQuantityReward";
	public static final String UPDATEPROCENTUALPRODUCTQUANTITYREWARDRULE_ABS_PATH                    = REWARD_ROOT_PATH + SLASH + UPDATEPROCENTUALPRODUCTQUANTITYREWARDRULE_PATH;
	public static final String LISTREWARDRULES_PATH                                                  = "listRewardRules";
	public static final String LISTRULES_FOR_MERCHANT_PATH                                           = "rulesForMerchant";
    /**
     * Despite its name, this path is built from LISTRULES_FOR_MERCHANT_PATH, so its value is
     * "reward/rulesForMerchant". The path ending in listRewardRules is
     * LISTREWARDRULES_FOR_CARD_ABS_PATH above.
     */
    public static final String LISTREWARDRULES_ABS_PATH                                               = REWARD_ROOT_PATH + SLASH + LISTRULES_FOR_MERCHANT_PATH;
	public static final String DELETEREWARDRULE_PATH                                                    = "deleteReward";
	public static final String DELETEREWARDRULE_ABS_PATH                                                = REWARD_ROOT_PATH + SLASH + DELETEREWARDRULE_PATH;
	/**
	 * Same text as the root, so REWARD_ABS_PATH is "reward/reward".
	 */
	public static final String REWARD_PATH                                                           = "reward";
	public static final String REWARD_ABS_PATH                                                       = REWARD_ROOT_PATH + SLASH + REWARD_PATH;
	
	/**
	 * Root and command are both "statistics", giving "statistics/statistics".
	 */
	public static final String STATISTICS_ROOT_PATH                                                      = "statistics";
	public static final String STATISTICS                                                                  = "statistics";
	public static final String STATISTICS_ABS_PATH                                                    = STATISTICS_ROOT_PATH + SLASH + STATISTICS;
	
	/**
	 * Uses a qualified forward reference to LISTUSERBYMERCHANT_PATH, which is declared in the
	 * tablet block further down. Constant folding makes it "merchant/listUserByMerchant".
	 */
	public static final String LIST_USER_BY_MERCHANT_ABS_PATH                                             = MERCHANT_ROOT_PATH + SLASH + RestConstants.LISTUSERBYMERCHANT_PATH;
	public static final String LISTMERCHANT_PATH                                                     = "listMerchant";
	public static final String LISTMERCHANT_ABS_PATH                                                 = MERCHANT_ROOT_PATH + SLASH + LISTMERCHANT_PATH;
	/**
	 * Adding a user to a merchant resolves to "merchant/addUser". The remove-user, join-program
	 * and disjoin-program segments after it are plain command segments.
	 */
	public static final String MERCHANTADDUSER_PATH                                                 = "addUser";
	public static final String MERCHANTADDUSER_ABS_PATH                                           = MERCHANT_ROOT_PATH + SLASH + MERCHANTADDUSER_PATH;
	public static final String MERCHANTREMOVEUSER_PATH                                                 = "removeUser";
	public static final String MERCHANTJOINPROGAM_PATH                                                 = "joinProgram"; 
	public static final String MERCHANTDISJOINPROGAM_PATH                                                 = "disjoinProgram"; 
	
	/**
	 * Stack relocation resolves to "stack/relocateStack".
	 */
	public static final String STACK_ROOT_PATH                                                         = "stack";
	public static final String RELOCATESTACK_PATH                                                      = "relocateStack";
	public static final String RELOCATESTACK_ABS_PATH                                                  = STACK_ROOT_PATH + SLASH + RELOCATESTACK_PATH;
	
	/**
	 * Raffle root. Listing, price validation, question retrieval, ticket validation and price
	 * claiming join onto it, for example "raffle/validateRaffleTicket". The command constants here
	 * carry no _PATH suffix.
	 */
	public static final String  RAFFLE_ROOT_PATH                                                           	= "raffle";
    public static final String  LIST_RAFFLES                                                               	= "listRaffles";
    public static final String  LIST_RAFFLES_ABS_PATH                                                          	= RAFFLE_ROOT_PATH + SLASH + LIST_RAFFLES;

    public static final String  VALIDATE_RAFFLE_PRICE                                                      	= "validateRafflePrice";
    public static final String  VALIDATE_RAFFLE_PRICE_ABS_PATH                                                 	= RAFFLE_ROOT_PATH + SLASH + VALIDATE_RAFFLE_PRICE;
	
    public static final String  RAFFLE_QUESTION_RETRIEVAL                                                    	= "retrieveRaffleQuestions";
    public static final String  RAFFLE_QUESTION_RETRIEVAL_ABS_PATH                                             	= RAFFLE_ROOT_PATH + SLASH + RAFFLE_QUESTION_RETRIEVAL;

    public static final String  VALIDATE_RAFFLE_TICKET                                                      	= "validateRaffleTicket";
    public static final String  VALIDATE_RAFFLE_TICKET_ABS_PATH                                                 = RAFFLE_ROOT_PATH + SLASH + VALIDATE_RAFFLE_TICKET;

    public static final String  CLAIM_RAFFLE_PRICE                                                      	= "claimRafflePrice";
    public static final String  CLAIM_RAFFLE_PRICE_ABS_PATH                                                 	= RAFFLE_ROOT_PATH + SLASH + CLAIM_RAFFLE_PRICE;
	
	/**
	 * Roots for slides and videos. The list commands declared just after are separate segments,
	 * and in the /rest/$root/$command format one pair reads "slide/listCurrentSlides".
	 */
	public static final String  SLIDE_ROOT_PATH                                                          		= "slide";
	public static final String  VIDEO_ROOT_PATH                                                          		= "video";
	
    public static final String  LIST_CURRENT_SLIDES                                                          = "listCurrentSlides";
    public static final String  LIST_CURRENT_VIDEOS                                                          = "listCurrentVideos";
	
	/**
	 * Tablet root with the value "tablet". The user-listing segments that follow are declared in
	 * this block but mostly joined with other roots.
	 */
	public static final String TABLET_CONFIGURATION_ROOT_PATH                                                         = "tablet";
	public static final String LISTUSER_PATH                                                         = "listUser";
	/**
	 * Read earlier by LIST_USER_BY_MERCHANT_ABS_PATH through the class name. Being a compile-time
	 * constant, it is inlined there, so its later position in the file does not affect that value.
	 */
	public static final String LISTUSERBYMERCHANT_PATH                                                         = "listUserByMerchant";
	public static final String LISTANDROIDUSER_PATH                                                  = "listAndroidUsers";
	/**
	 * Joined with the user root to give "user/listAndroidUsers".
	 */
	public static final String LISTANDROIDUSER_ABS_PATH                                              = USER_ROOT_PATH + SLASH + LISTANDROIDUSER_PATH;
    /**
     * GIFT_ROOT_PATH and CREATE_GIFT are both declared below, so both are reached through the
     * class name. The expression folds to "gift/createGift".
     */
    public static final String CREATE_GIFT_ABS_PATH                                          		 = RestConstants.GIFT_ROOT_PATH + SLASH + RestConstants.CREATE_GIFT;
    public static final String LIST_USER_PROPERTIES                                          		 = "listUserProperties";
    public static final String LIST_USER_PROPERTIES_ABS_PATH                                         = USERPROPERTY_ROOT_PATH + SLASH + LIST_USER_PROPERTIES;

    /**
     * Gift root. Gift info, claiming one or many gifts, issuing one or many gifts, balance, create
     * and lock compose on it, for example "gift/claimGifts".
     */
    public static final String GIFT_ROOT_PATH                                                        = "gift";
    public static final String GIFTINFO_PATH                                                         = "giftInfo";
    public static final String GIFTINFO_ABS_PATH                                                     = GIFT_ROOT_PATH + SLASH + GIFTINFO_PATH;
    public static final String CLAIMGIFTS_PATH                                                       = "claimGifts";
    public static final String CLAIMGIFTS_ABS_PATH                                                   = GIFT_ROOT_PATH + SLASH + CLAIMGIFTS_PATH;
    public static final String CLAIMGIFT_PATH                                                        = "claimGift";
    public static final String CLAIMGIFT_ABS_PATH                                                    = GIFT_ROOT_PATH + SLASH + CLAIMGIFT_PATH;
    public static final String ISSUEGIFTS_PATH                                                       = "issueGifts";
    public static final String ISSUEGIFTS_ABS_PATH                                                   = GIFT_ROOT_PATH + SLASH + ISSUEGIFTS_PATH;
    public static final String ISSUEGIFT_PATH                                                        = "issueGift";
    public static final String ISSUEGIFT_ABS_PATH                                                    = GIFT_ROOT_PATH + SLASH + ISSUEGIFT_PATH;
    /**
     * The segment text matches BALANCE_PATH, but under the gift root it gives "gift/balance",
     * which is distinct from "balance/balance".
     */
    public static final String GIFTBALANCE_PATH                                                      = "balance";
    public static final String GIFTBALANCE_ABS_PATH                                                  = GIFT_ROOT_PATH + SLASH + GIFTBALANCE_PATH;
    public static final String CREATE_GIFT                                                           = "createGift";
    /**
     * Card locking and unlocking sit under the card root as "card/lockCard" and "card/unlockCard".
     * Gift locking uses the shorter segment "lock", giving "gift/lock".
     */
    public static final String LOCK_CARD                                                             = "lockCard";
    public static final String LOCK_CARD_ABS_PATH                                                    = CARD_ROOT_PATH + SLASH + LOCK_CARD;
    public static final String UNLOCK_CARD                                                           = "unlockCard";
    public static final String UNLOCK_CARD_ABS_PATH                                                  = CARD_ROOT_PATH + SLASH + UNLOCK_CARD;
    public static final String LOCK_GIFT                                                             = "lock";
    public static final String LOCK_GIFT_ABS_PATH                                                    = GIFT_ROOT_PATH + SLASH + LOCK_GIFT;

    /**
     * Linking a card to a user, and removing that link, are addressed under the user root:
     * "user/addCardToUser" and "user/removeCardFromUser".
     */
    public static final String ADD_CARD_TO_USER = "addCardToUser";
    public static final String REMOVE_CARD_FROM_USER = "removeCardFromUser";
    public static final String ADD_CARD_TO_USER_ABS_PATH = USER_ROOT_PATH + SLASH + ADD_CARD_TO_USER;
    public static final String REMOVE_CARD_FROM_USER_ABS_PATH = USER_ROOT_PATH + SLASH + REMOVE_CARD_FROM_USER;

    /**
     * Loyalty reward redemption resolves to "loyalty/loyaltyRewardRedeem".
     */
    public static final String LOYALTY_ROOT_PATH                                                     = "loyalty";
    public static final String LOYALTY_REWARD_REDEEM_PATH                                            = "loyaltyRewardRedeem";
    public static final String LOYALTY_REWARD_REDEEM_ABS_PATH                                        = LOYALTY_ROOT_PATH + SLASH + LOYALTY_REWARD_REDEEM_PATH;

    /**
     * Identifier link removal sits under the user root as "user/removeIdentifierLink".
     */
    public static final String REMOVE_IDENTIFIER_LINK = "removeIdentifierLink";
    public static final String REMOVE_IDENTIFIER_LINK_ABS_PATH = USER_ROOT_PATH + SLASH + REMOVE_IDENTIFIER_LINK;

    /**
     * Root and command segments for reversal. In the /rest/$root/$command format they read
     * "reverse/reversal".
     */
    public static final String REVERSE_ROOT_PATH = "reverse";
    public static final String REVERSAL = "reversal";

    /**
     * Moving an account resolves to "account/moveAccount". The field name contains PATH twice and
     * is used exactly as written.
     */
    public static final String MOVE_ACCOUNT_PATH = "moveAccount";
    public static final String MOVE_ACCOUNT_PATH_ABS_PATH = ACCOUNT_ROOT_PATH + SLASH + MOVE_ACCOUNT_PATH;

	/**
	 * The private constructor stops other classes from creating instances. The class has only
	 * static constants, so there is no instance state to set up.
	 */
	private RestConstants(){}
	
	
	
}

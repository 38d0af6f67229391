/*
 * Groups configuration values into independent static nested holder classes, each a plain mutable
 * bean that only stores values through getters and setters. The outer class has no fields or
 * methods of its own, so each nested holder is created and filled separately and no state is
 * shared between them. Every String field except those of ToponParamInfo starts as an empty
 * string, and ints start at zero, so an unset value reads as "" or 0 rather than null. Several
 * holders override toString: one through Gson reflection, the others by string concatenation.
 */
package com.velvonex.base.bean;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Acts only as a namespace; because every nested class is static, each one can be created as new
 * ConfigInfo.PayConfigInfo() without an outer instance.
 */
public class ConfigInfo {
    /**
     * Holds two text values that both start empty, so the getters return "" until a setter runs; a
     * setter given null stores null as it is.
     */
    public static class ContactInfo {
        private String gongZhongHao="";
        private String gameShortName="";

        public String getGameShortName() {
            return gameShortName;
        }

        public String getGongZhongHao() {
            return gongZhongHao;
        }

        public void setGameShortName(String gameShortName) {
            this.gameShortName = gameShortName;
        }

        public void setGongZhongHao(String gongZhongHao) {
            this.gongZhongHao = gongZhongHao;
        }
    }

    /**
     * Wraps a single text value with an empty default. It has no toString override, so printing it
     * gives Object's class name and hash form.
     */
    public static class DeleteTipsInfo {
        private String deleteTipsContent = "";

        public String getDeleteTipsContent() {
            return deleteTipsContent;
        }

        public void setDeleteTipsContent(String deleteTipsContent) {
            this.deleteTipsContent = deleteTipsContent;
        }
    }

    /**
     * Carries one integer that stays 0 until it is set. No unit or range is checked, so zero and
     * negative values are stored as given.
     */
    public static class InitParamInfo {
        private int permissionRequestInterval;

        public int getPermissionRequestInterval() {
            return permissionRequestInterval;
        }

        public void setPermissionRequestInterval(int permissionRequestInterval) {
            this.permissionRequestInterval = permissionRequestInterval;
        }

        @Override
        public String toString() {
            // For a stored value of 30 this produces InitParamInfo{permissionRequestInterval=30}.
            return "InitParamInfo{" +
                    "permissionRequestInterval=" + permissionRequestInterval +
                    '}';
        }
    }

    /**
     * Holds four independent flags that all start false, so nothing reads as enabled until a
     * setter turns a flag on. There is no toString override.
     */
    public static class LogSwitchInfo {
        private boolean whetherSendHeartbeat = false;
        private boolean whetherSendRoleInfo = false;
        private boolean whetherSendUserEvent = false;
        private boolean whetherSendAppLog = false;

        public void setWhetherSendAppLog(boolean whetherSendAppLog) {
            this.whetherSendAppLog = whetherSendAppLog;
        }

        public void setWhetherSendHeartbeat(boolean whetherSendHeartbeat) {
            this.whetherSendHeartbeat = whetherSendHeartbeat;
        }

        public void setWhetherSendRoleInfo(boolean whetherSendRoleInfo) {
            this.whetherSendRoleInfo = whetherSendRoleInfo;
        }

        public void setWhetherSendUserEvent(boolean whetherSendUserEvent) {
            this.whetherSendUserEvent = whetherSendUserEvent;
        }

        /**
         * The readers use a whether prefix rather than get or is. Tools that discover bean
         * properties by getter name patterns will not match them, while Gson reads fields directly
         * and is unaffected.
         */
        public boolean whetherSendAppLog() {
            return whetherSendAppLog;
        }

        public boolean whetherSendHeartbeat() {
            return whetherSendHeartbeat;
        }

        public boolean whetherSendRoleInfo() {
            return whetherSendRoleInfo;
        }

        public boolean whetherSendUserEvent() {
            return whetherSendUserEvent;
        }
    }

    /**
     * Holds two polling settings that are both 0 until set. The setters accept any int, including
     * zero and negatives, without checking.
     */
    public static class PayConfigInfo {
        private int orderPollingInterval;
        private int orderPollingTimes;

        public int getOrderPollingInterval() {
            return orderPollingInterval;
        }

        public int getOrderPollingTimes() {
            return orderPollingTimes;
        }

        public void setOrderPollingInterval(int orderPollingInterval) {
            this.orderPollingInterval = orderPollingInterval;
        }

        public void setOrderPollingTimes(int orderPollingTimes) {
            this.orderPollingTimes = orderPollingTimes;
        }

        @Override
        public String toString() {
            // Lists orderPollingTimes before orderPollingInterval, the reverse of the field order.
            // Times 5 and interval 3 print as PayConfigInfo{orderPollingTimes=5,
            // orderPollingInterval=3}.
            return "PayConfigInfo{" +
                    "orderPollingTimes=" + orderPollingTimes +
                    ", orderPollingInterval=" + orderPollingInterval +
                    '}';
        }
    }

    public static class SDKStatisticsInfo {
        /**
         * Unlike every other boolean in this class, this flag starts true, so a fresh instance
         * reads as enabled until setWhetherUseSdkReport(false) is called.
         */
        private boolean whetherUseSdkReport = true;
        private String yybId = "";
        private String yybSecret = "";
        /**
         * These four ints start at 0, and their setters store any int without a range check.
         */
        private int registerReportDeduction;
        private int activeReportDeduction;
        private int payReportDeduction;
        private int yybDiscount;

        public int getActiveReportDeduction() {
            return activeReportDeduction;
        }

        public int getPayReportDeduction() {
            return payReportDeduction;
        }

        public int getRegisterReportDeduction() {
            return registerReportDeduction;
        }

        public int getYybDiscount() {
            return yybDiscount;
        }

        public String getYybId() {
            return yybId;
        }

        public String getYybSecret() {
            return yybSecret;
        }

        public void setActiveReportDeduction(int activeReportDeduction) {
            this.activeReportDeduction = activeReportDeduction;
        }

        public void setPayReportDeduction(int payReportDeduction) {
            this.payReportDeduction = payReportDeduction;
        }

        public void setRegisterReportDeduction(int registerReportDeduction) {
            this.registerReportDeduction = registerReportDeduction;
        }

        public void setWhetherUseSdkReport(boolean whetherUseSdkReport) {
            this.whetherUseSdkReport = whetherUseSdkReport;
        }

        public void setYybDiscount(int yybDiscount) {
            this.yybDiscount = yybDiscount;
        }

        public void setYybId(String yybId) {
            this.yybId = yybId;
        }

        public void setYybSecret(String yybSecret) {
            this.yybSecret = yybSecret;
        }


        @Override
        public String toString() {
            // Builds a new Gson on each call and serializes the fields by reflection, keyed by
            // field name. The strings default to "", so they appear as "" unless a setter stored
            // null; Gson leaves null fields out by default. A fresh instance yields JSON with
            // whetherUseSdkReport true, both strings empty and all four ints 0.
            return new Gson().toJson(this);
        }

        public boolean whetherUseSdkReport() {
            return whetherUseSdkReport;
        }
    }

    /**
     * Holds eight text values, all empty by default. Each has a plain getter and setter with no
     * validation, so both empty strings and null pass through unchanged.
     */
    public static class ShareParamInfo {
        private String umengAppKey = "";
        private String umengWeiXinAppId = "";
        private String umengWeiXinAppSecret = "";
        private String umengQQAppId = "";
        private String umengQQAppSecret = "";
        private String umengSinaAppId = "";
        private String umengSinaAppSecret = "";
        private String umengSinaAuthCallbackUrl = "";

        public String getUmengAppKey() {
            return umengAppKey;
        }

        public String getUmengQQAppId() {
            return umengQQAppId;
        }

        public String getUmengQQAppSecret() {
            return umengQQAppSecret;
        }

        public String getUmengSinaAppId() {
            return umengSinaAppId;
        }

        public String getUmengSinaAppSecret() {
            return umengSinaAppSecret;
        }

        public String getUmengSinaAuthCallbackUrl() {
            return umengSinaAuthCallbackUrl;
        }

        public String getUmengWeiXinAppId() {
            return umengWeiXinAppId;
        }

        public String getUmengWeiXinAppSecret() {
            return umengWeiXinAppSecret;
        }

        public void setUmengAppKey(String umengAppKey) {
            this.umengAppKey = umengAppKey;
        }

        public void setUmengQQAppId(String umengQQAppId) {
            this.umengQQAppId = umengQQAppId;
        }

        public void setUmengQQAppSecret(String umengQQAppSecret) {
            this.umengQQAppSecret = umengQQAppSecret;
        }

        public void setUmengSinaAppId(String umengSinaAppId) {
            this.umengSinaAppId = umengSinaAppId;
        }

        public void setUmengSinaAppSecret(String umengSinaAppSecret) {
            this.umengSinaAppSecret = umengSinaAppSecret;
        }

        public void setUmengSinaAuthCallbackUrl(String umengSinaAuthCallbackUrl) {
            this.umengSinaAuthCallbackUrl = umengSinaAuthCallbackUrl;
        }

        public void setUmengWeiXinAppId(String umengWeiXinAppId) {
            this.umengWeiXinAppId = umengWeiXinAppId;
        }

        public void setUmengWeiXinAppSecret(String umengWeiXinAppSecret) {
            this.umengWeiXinAppSecret = umengWeiXinAppSecret;
        }

        @Override
        public String toString() {
            // Wraps every value in single quotes, so an unset field prints as umengAppKey='' and a
            // null one as umengAppKey='null'.
            return "ShareParamInfo{" +
                    "umengAppKey='" + umengAppKey + '\'' +
                    ", umengWeiXinAppId='" + umengWeiXinAppId + '\'' +
                    ", umengWeiXinAppSecret='" + umengWeiXinAppSecret + '\'' +
                    ", umengQQAppId='" + umengQQAppId + '\'' +
                    ", umengQQAppSecret='" + umengQQAppSecret + '\'' +
                    ", umengSinaAppId='" + umengSinaAppId + '\'' +
                    ", umengSinaAppSecret='" + umengSinaAppSecret + '\'' +
                    ", umengSinaAuthCallbackUrl='" + umengSinaAuthCallbackUrl + '\'' +
                    '}';
        }
    }

    /**
     * Combines boolean switches that all start false, two integer ways and a tip status that start
     * at 0, and oneKeyAppId, which starts as "".
     */
    public static class SwitchInfo {
        private boolean isShowOneKeyLogin = false;
        private boolean isShowAgreementConfirm = false;
        private boolean isShowPrivacy = false;
        private boolean isShowUserProtocol = false;
        private boolean isReShowPrivacy = false;
        private int registerWay;
        private int emulatorRegisterWay;
        private boolean isShowPermissionAgreement = false;
        /**
         * This field has no initializer, but a boolean field still starts false, which matches the
         * explicit false on the fields around it.
         */
        private boolean whetherUseXingchenPay;
        private String oneKeyAppId = "";
        private boolean isQuickRegNeedSelect = false;
        private boolean isPermissionRequest = false;
        private int permissionTipStatus = 0;

        public int getEmulatorRegisterWay() {
            return emulatorRegisterWay;
        }

        public String getOneKeyAppId() {
            return oneKeyAppId;
        }

        public int getPermissionTipStatus() {
            return permissionTipStatus;
        }

        public int getRegisterWay() {
            return registerWay;
        }

        /**
         * This boolean reader uses a get prefix, unlike the is-style readers around it, so code
         * that looks readers up by name must use this exact form.
         */
        public boolean getWhetherUseXingchenPay() {
            return whetherUseXingchenPay;
        }

        public boolean isQuickRegNeedSelect() {
            return isQuickRegNeedSelect;
        }

        public boolean isReShowPrivacy() {
            return isReShowPrivacy;
        }

        public boolean isShowAgreementConfirm() {
            return isShowAgreementConfirm;
        }

        public boolean isShowOneKeyLogin() {
            return isShowOneKeyLogin;
        }

        public boolean isShowPermissionAgreement() {
            return isShowPermissionAgreement;
        }

        public boolean isShowPrivacy() {
            return isShowPrivacy;
        }

        public boolean isShowUserProtocol() {
            return isShowUserProtocol;
        }

        public void setEmulatorRegisterWay(int emulatorRegisterWay) {
            this.emulatorRegisterWay = emulatorRegisterWay;
        }

        public void setOneKeyAppId(String oneKeyAppId) {
            this.oneKeyAppId = oneKeyAppId;
        }

        public void setPermissionTipStatus(int permissionTipStatus) {
            this.permissionTipStatus = permissionTipStatus;
        }

        /**
         * Setters named setXxx write to fields named isXxx. Renaming one of these fields therefore
         * means updating its setter and its reader by hand, because the names do not follow one
         * pattern.
         */
        public void setQuickRegNeedSelect(boolean quickRegNeedSelect) {
            isQuickRegNeedSelect = quickRegNeedSelect;
        }

        public void setReShowPrivacy(boolean reShowPrivacy) {
            isReShowPrivacy = reShowPrivacy;
        }

        public void setRegisterWay(int registerWay) {
            this.registerWay = registerWay;
        }

        public void setShowAgreementConfirm(boolean showAgreementConfirm) {
            isShowAgreementConfirm = showAgreementConfirm;
        }

        public void setShowOneKeyLogin(boolean showOneKeyLogin) {
            isShowOneKeyLogin = showOneKeyLogin;
        }

        public void setShowPermissionAgreement(boolean showPermissionAgreement) {
            isShowPermissionAgreement = showPermissionAgreement;
        }

        public void setShowPrivacy(boolean showPrivacy) {
            isShowPrivacy = showPrivacy;
        }

        public void setShowUserProtocol(boolean showUserProtocol) {
            isShowUserProtocol = showUserProtocol;
        }

        public void setWhetherUseXingchenPay(boolean whetherUseXingchenPay) {
            this.whetherUseXingchenPay = whetherUseXingchenPay;
        }

        @Override
        public String toString() {
            // The last two booleans are wrapped in quotes, so they print as
            // isQuickRegNeedSelect='false' rather than as bare values.
            return "SwitchInfo{" +
                    "isShowOneKeyLogin=" + isShowOneKeyLogin +
                    ", isShowPrivacy=" + isShowPrivacy +
                    ", isShowUserProtocol=" + isShowUserProtocol +
                    ", isReShowPrivacy=" + isReShowPrivacy +
                    ", oneKeyAppId='" + oneKeyAppId + '\'' +
                    ", isQuickRegNeedSelect='" + isQuickRegNeedSelect + '\'' +
                    ", isPermissionRequest='" + isPermissionRequest + '\'' +
                    '}';
        }
    }

    /**
     * Holds a show flag, a count and a text, which default to false, 0 and "".
     */
    public static class TipsInfo {
        private boolean showLoginTips = false;
        private int loginTimes;
        private String loginTipsContent = "";


        public int getLoginTimes() {
            return loginTimes;
        }

        public String getLoginTipsContent() {
            return loginTipsContent;
        }

        public boolean isShowLoginTips() {
            return showLoginTips;
        }

        public void setLoginTimes(int loginTimes) {
            this.loginTimes = loginTimes;
        }

        public void setLoginTipsContent(String loginTipsContent) {
            this.loginTipsContent = loginTipsContent;
        }

        public void setShowLoginTips(boolean showLoginTips) {
            this.showLoginTips = showLoginTips;
        }

        @Override
        public String toString() {
            // With the defaults this prints TipsInfo{showLoginTips=false, loginTimes=0,
            // loginTipsContent=''}.
            return "TipsInfo{" +
                    "showLoginTips=" + showLoginTips +
                    ", loginTimes=" + loginTimes +
                    ", loginTipsContent='" + loginTipsContent + '\'' +
                    '}';
        }
    }

    /**
     * This is the only holder whose fields have no initializer. appId, appKey and placementIds are
     * null until set, so readers must handle null rather than "".
     */
    public static class ToponParamInfo {
        private String appId;
        private String appKey;
        private JsonObject placementIds;


        public String getAppId() {
            return appId;
        }

        public String getAppKey() {
            return appKey;
        }

        /**
         * Returns the stored Gson JsonObject itself, not a copy, so any change a caller makes
         * through it is seen by this holder and by every other caller.
         */
        public JsonObject getPlacementIds() {
            return placementIds;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }

        /**
         * Keeps the reference that was passed in, so later changes the caller makes to that
         * JsonObject also show up here.
         */
        public void setPlacementIds(JsonObject placementIds) {
            this.placementIds = placementIds;
        }

        @Override
        public String toString() {
            // Concatenation calls JsonObject.toString, which writes compact JSON text. Null fields
            // print as the word null, and appId and appKey are not quoted.
            return "ToponParamInfo{" +
                    "appId=" + appId +
                    ", appKey=" + appKey +
                    ", placementIds=" + placementIds +
                    '}';
        }
    }

    /**
     * Two flags default to false and two strings default to empty. packageSize is stored as text,
     * so any numeric use needs parsing by the reader.
     */
    public static class UpdateApkInfo {
        private boolean isUpdate = false;
        private boolean isForceUpdate = false;
        private String packageUrl = "";
        private String packageSize = "";

        public String getPackageSize() {
            return packageSize;
        }

        public String getPackageUrl() {
            return packageUrl;
        }

        public boolean isForceUpdate() {
            return isForceUpdate;
        }

        /**
         * isUpdate and isForceUpdate are independent. Nothing here sets isUpdate to true when
         * isForceUpdate is set, so a reader has to check both.
         */
        public boolean isUpdate() {
            return isUpdate;
        }

        public void setForceUpdate(boolean forceUpdate) {
            isForceUpdate = forceUpdate;
        }

        public void setPackageSize(String packageSize) {
            this.packageSize = packageSize;
        }

        public void setPackageUrl(String packageUrl) {
            this.packageUrl = packageUrl;
        }

        public void setUpdate(boolean update) {
            isUpdate = update;
        }

        @Override
        public String toString() {
            // With the defaults this prints UpdateApkInfo{isUpdate=false, isForceUpdate=false,
            // packageUrl='', packageSize=''}.
            return "UpdateApkInfo{" +
                    "isUpdate=" + isUpdate +
                    ", isForceUpdate=" + isForceUpdate +
                    ", packageUrl='" + packageUrl + '\'' +
                    ", packageSize='" + packageSize + '\'' +
                    '}';
        }
    }

    /**
     * Holds seventeen address strings that each start empty. An unset address therefore reads as
     * "", and callers can test it with isEmpty() unless a setter stored null.
     */
    public static class UrlInfo {
        private String agreementConfirmUrl = "";
        private String agreementUpdateUrl = "";
        private String registerUrl = "";
        private String privacyTemplateUrl = "";
        private String privacyUrl = "";
        private String permissionAgreementUrl = "";
        private String deleteAgreementUrl = "";
        private String payUrl = "";
        private String certificationCustomerUrl = "";
        private String couponDescUrl = "";
        private String noticeUrl = "";
        private String couponNoticeUrl = "";
        private String server2Url = "";

        /**
         * The four addresses from here on use the same empty default and plain accessors as those
         * above.
         */
        private String permissionRequestUrl = "";
        private String redEnvelopeUrl = "";
        private String redEnvelopeIconHalfUrl = "";
        private String redEnvelopeIconSolidUrl = "";

        public String getAgreementConfirmUrl() {
            return agreementConfirmUrl;
        }

        public String getAgreementUpdateUrl() {
            return agreementUpdateUrl;
        }

        public String getCertificationCustomerUrl() {
            return certificationCustomerUrl;
        }

        public String getCouponDescUrl() {
            return couponDescUrl;
        }

        public String getCouponNoticeUrl() {
            return couponNoticeUrl;
        }

        public String getDeleteAgreementUrl() {
            return deleteAgreementUrl;
        }

        public String getNoticeUrl() {
            return noticeUrl;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public String getPermissionAgreementUrl() {
            return permissionAgreementUrl;
        }

        public String getPermissionRequestUrl() {
            return permissionRequestUrl;
        }

        public String getPrivacyTemplateUrl() {
            return privacyTemplateUrl;
        }

        public String getPrivacyUrl() {
            return privacyUrl;
        }

        public String getRedEnvelopeIconHalfUrl() {
            return redEnvelopeIconHalfUrl;
        }

        public String getRedEnvelopeIconSolidUrl() {
            return redEnvelopeIconSolidUrl;
        }

        public String getRedEnvelopeUrl() {
            return redEnvelopeUrl;
        }

        public String getRegisterUrl() {
            return registerUrl;
        }

        public String getServer2Url() {
            return server2Url;
        }

        public void setAgreementConfirmUrl(String agreementConfirmUrl) {
            this.agreementConfirmUrl = agreementConfirmUrl;
        }

        public void setAgreementUpdateUrl(String agreementUpdateUrl) {
            this.agreementUpdateUrl = agreementUpdateUrl;
        }

        public void setCertificationCustomerUrl(String certificationCustomerUrl) {
            this.certificationCustomerUrl = certificationCustomerUrl;
        }

        public void setCouponDescUrl(String couponDescUrl) {
            this.couponDescUrl = couponDescUrl;
        }

        public void setCouponNoticeUrl(String couponNoticeUrl) {
            this.couponNoticeUrl = couponNoticeUrl;
        }

        public void setDeleteAgreementUrl(String deleteAgreementUrl) {
            this.deleteAgreementUrl = deleteAgreementUrl;
        }

        public void setNoticeUrl(String noticeUrl) {
            this.noticeUrl = noticeUrl;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }

        public void setPermissionAgreementUrl(String permissionAgreementUrl) {
            this.permissionAgreementUrl = permissionAgreementUrl;
        }

        public void setPermissionRequestUrl(String permissionRequestUrl) {
            this.permissionRequestUrl = permissionRequestUrl;
        }

        public void setPrivacyTemplateUrl(String privacyTemplateUrl) {
            this.privacyTemplateUrl = privacyTemplateUrl;
        }

        public void setPrivacyUrl(String privacyUrl) {
            this.privacyUrl = privacyUrl;
        }

        public void setRedEnvelopeIconHalfUrl(String redEnvelopeIconHalfUrl) {
            this.redEnvelopeIconHalfUrl = redEnvelopeIconHalfUrl;
        }

        public void setRedEnvelopeIconSolidUrl(String redEnvelopeIconSolidUrl) {
            this.redEnvelopeIconSolidUrl = redEnvelopeIconSolidUrl;
        }

        public void setRedEnvelopeUrl(String redEnvelopeUrl) {
            this.redEnvelopeUrl = redEnvelopeUrl;
        }

        public void setRegisterUrl(String registerUrl) {
            this.registerUrl = registerUrl;
        }

        public void setServer2Url(String server2Url) {
            this.server2Url = server2Url;
        }

        @Override
        public String toString() {
            return "UrlInfo{" +
                    "registerUrl='" + registerUrl + '\'' +
                    ", privacyTemplateUrl='" + privacyTemplateUrl + '\'' +
                    ", privacyUrl='" + privacyUrl + '\'' +
                    ", permissionAgreementUrl='" + permissionAgreementUrl + '\'' +
                    ", deleteAgreementUrl='" + deleteAgreementUrl + '\'' +
                    ", payUrl='" + payUrl + '\'' +
                    ", certificationCustomerUrl='" + certificationCustomerUrl + '\'' +
                    ", couponDescUrl='" + couponDescUrl + '\'' +
                    ", noticeUrl='" + noticeUrl + '\'' +
                    ", couponNoticeUrl='" + couponNoticeUrl + '\'' +
                    ", server2Url='" + server2Url + '\'' +
                    ", permissionRequestUrl='" + permissionRequestUrl + '\'' +
                    ", redEnvelopeUrl='" + redEnvelopeUrl +
                    ", redEnvelopeIconHalfUrl='" + redEnvelopeIconHalfUrl +
                    ", redEnvelopeIconSolidUrl='" + redEnvelopeIconSolidUrl + '\'' +
                    '}';
        }
    }
}

/*
 * Holds one entry of the other-apps list as plain fields with getters and setters.
 * ParserManager.parseGetMoreAppResponse returns a list of these. BaseActivity matches one entry to
 * this app to set ad and analytics settings, and filters the list to pick the promoted apps.
 */
package com.oblerex.filemanager.adextends.model;

/**
 * One entry of the server's other-apps list. Texts start as "" and numbers as 0, so callers can
 * read any value that the reply left out.
 */
public class MoreApp {

	/**
	 * Both name and id are set by the sample constructor; the other fields of a sample stay at
	 * their defaults.
	 */
	private String nameApp = "";
	private String desApp = "";
	private String linkIcon = "";
	private String linkRedirect = "";
	private int numDownload;
	private int numRate;
	private float rate;
	private int numberClickAds;
	private String region = "";
	private String dateStartAds = "";
	private String dateEndAds = "";
	private int orderDisplay;
	private int typeApp;
	/**
	 * Identifies the app. The tests show processSetInfoApp choosing the entry for this app as
	 * currentApp, and getPromoAppList dropping it from the promoted list.
	 */
	private String appId = "";
	/**
	 * With TYPE_ADS_LOCAL 1, or when IS_ALBUM is false, the promoted list keeps the other apps
	 * whose developer id equals currentApp's. In the tests this is "d1".
	 */
	private String developperId = "";
	/**
	 * Holds app ids separated by ';', for example "a3;a4;a361". With IS_ALBUM true and
	 * TYPE_ADS_LOCAL 2, only the listed apps are promoted, minus this app.
	 */
	private String relatedAppId = "";
	private String version = "";
	private String linkUpdate = "";
	private String messageUpdate = "";
	private int isAdsBanner;
	/**
	 * In the tests, a value of 2 makes processSetInfoApp turn IS_DISPLAY_FULLSCREEN_ADS off.
	 */
	private int isAdsFull;
	private int isAdsFirst;
	private int isAdsLocal;
	private int isAdsRelated;
	private int timeAds;
	/**
	 * When this is 0, processSetInfoApp leaves ConstantConfig.NUMBER_DISPLAY_LOCAL unchanged. When
	 * it is 3, the setting becomes 3.
	 */
	private int numberAdsLocal;
	private int numberAds;
	private int isForceUpdate;
	private int isAlbum;
	private int numberDayInstall;
	private String analyticsId = "";
	private String youtubeId = "";
	/**
	 * When this is empty, processSetInfoApp leaves ConfigApp.AD_UNIT_ID_FULLSCREEN unchanged. A
	 * non-empty id such as "sent" replaces it.
	 */
	private String adFullId = "";
	private String adBannerId = "";
	private int isAlert;
	private String alertMessage = "";
	private String linkAlert = "";

	/**
	 * Every field keeps its default until a setter replaces it, so an entry missing from the reply
	 * reads as "" or 0.
	 */
	public MoreApp() {
	}

	/**
	 * A sample item numbered i.
	 */
	public MoreApp(int i) {
		// For example, MoreApp(3) gives the name "App 3" and the id "sample3". All other fields
		// keep their defaults.
		nameApp = "App " + i;
		appId = "sample" + i;
	}

	public String getNameApp() {
		return nameApp;
	}

	public void setNameApp(String nameApp) {
		this.nameApp = nameApp;
	}

	public String getDesApp() {
		return desApp;
	}

	public void setDesApp(String desApp) {
		this.desApp = desApp;
	}

	public String getLinkIcon() {
		return linkIcon;
	}

	public void setLinkIcon(String linkIcon) {
		this.linkIcon = linkIcon;
	}

	public String getLinkRedirect() {
		return linkRedirect;
	}

	public void setLinkRedirect(String linkRedirect) {
		this.linkRedirect = linkRedirect;
	}

	public int getNumDownload() {
		return numDownload;
	}

	public void setNumDownload(int numDownload) {
		this.numDownload = numDownload;
	}

	public int getNumRate() {
		return numRate;
	}

	public void setNumRate(int numRate) {
		this.numRate = numRate;
	}

	/**
	 * Stored as a float, unlike the integer counts beside it.
	 */
	public void setRate(float rate) {
		this.rate = rate;
	}

	public int getNumberClickAds() {
		return numberClickAds;
	}

	public void setNumberClickAds(int numberClickAds) {
		this.numberClickAds = numberClickAds;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public void setDateStartAds(String dateStartAds) {
		this.dateStartAds = dateStartAds;
	}

	public void setDateEndAds(String dateEndAds) {
		this.dateEndAds = dateEndAds;
	}

	public void setOrderDisplay(int orderDisplay) {
		this.orderDisplay = orderDisplay;
	}

	public void setTypeApp(int typeApp) {
		this.typeApp = typeApp;
	}

	public String getAppId() {
		return appId;
	}

	/**
	 * A null passed to any text setter replaces the "" default, so the getter can then return
	 * null.
	 */
	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getDevelopperId() {
		return developperId;
	}

	public void setDevelopperId(String developperId) {
		this.developperId = developperId;
	}

	public String getRelatedAppId() {
		return relatedAppId;
	}

	public void setRelatedAppId(String relatedAppId) {
		this.relatedAppId = relatedAppId;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getLinkUpdate() {
		return linkUpdate;
	}

	public void setLinkUpdate(String linkUpdate) {
		this.linkUpdate = linkUpdate;
	}

	public String getMessageUpdate() {
		return messageUpdate;
	}

	public void setMessageUpdate(String messageUpdate) {
		this.messageUpdate = messageUpdate;
	}

	public int getIsAdsBanner() {
		return isAdsBanner;
	}

	public void setIsAdsBanner(int isAdsBanner) {
		this.isAdsBanner = isAdsBanner;
	}

	public int getIsAdsFull() {
		return isAdsFull;
	}

	public void setIsAdsFull(int isAdsFull) {
		this.isAdsFull = isAdsFull;
	}

	public int getIsAdsFirst() {
		return isAdsFirst;
	}

	public void setIsAdsFirst(int isAdsFirst) {
		this.isAdsFirst = isAdsFirst;
	}

	public int getIsAdsLocal() {
		return isAdsLocal;
	}

	public void setIsAdsLocal(int isAdsLocal) {
		this.isAdsLocal = isAdsLocal;
	}

	public int getIsAdsRelated() {
		return isAdsRelated;
	}

	public void setIsAdsRelated(int isAdsRelated) {
		this.isAdsRelated = isAdsRelated;
	}

	public int getTimeAds() {
		return timeAds;
	}

	public void setTimeAds(int timeAds) {
		this.timeAds = timeAds;
	}

	public int getNumberAdsLocal() {
		return numberAdsLocal;
	}

	public void setNumberAdsLocal(int numberAdsLocal) {
		this.numberAdsLocal = numberAdsLocal;
	}

	public int getNumberAds() {
		return numberAds;
	}

	public void setNumberAds(int numberAds) {
		this.numberAds = numberAds;
	}

	public int getIsForceUpdate() {
		return isForceUpdate;
	}

	public void setIsForceUpdate(int isForceUpdate) {
		this.isForceUpdate = isForceUpdate;
	}

	public int getIsAlbum() {
		return isAlbum;
	}

	public void setIsAlbum(int isAlbum) {
		this.isAlbum = isAlbum;
	}

	public int getNumberDayInstall() {
		return numberDayInstall;
	}

	public void setNumberDayInstall(int numberDayInstall) {
		this.numberDayInstall = numberDayInstall;
	}

	public String getAnalyticsId() {
		return analyticsId;
	}

	public void setAnalyticsId(String analyticsId) {
		this.analyticsId = analyticsId;
	}

	public void setYoutubeId(String youtubeId) {
		this.youtubeId = youtubeId;
	}

	public String getAdFullId() {
		return adFullId;
	}

	public void setAdFullId(String adFullId) {
		this.adFullId = adFullId;
	}

	public void setAdBannerId(String adBannerId) {
		this.adBannerId = adBannerId;
	}

	public int getIsAlert() {
		return isAlert;
	}

	public void setIsAlert(int isAlert) {
		this.isAlert = isAlert;
	}

	public String getAlertMessage() {
		return alertMessage;
	}

	public void setAlertMessage(String alertMessage) {
		this.alertMessage = alertMessage;
	}

	public String getLinkAlert() {
		return linkAlert;
	}

	public void setLinkAlert(String linkAlert) {
		this.linkAlert = linkAlert;
	}
}

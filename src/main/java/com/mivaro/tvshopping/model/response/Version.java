package com.mivaro.tvshopping.model.response;

/**
 * 软件版本更新的基本类
 *
 */
public class Version {
    /**
     * 版本号
     */
    private int versioncode = 0;

    /**
     * 版本名称
     */
    private String versionname = null;

    /**
     * 更新地址
     */
    private String upgradeurl = null;

    /**
     * 更新标志
     */
    private int upgradeflag;

    /**
     * 更新描述
     */
    private String description = null;

    public Version() {
        super();
    }

    /**
     * 构造方法
     *
     * @param versioncode   版本号
     * @param versionname   版本名称
     * @param upgradeurl    更新地址
     * @param upgradeflag   更新标志
     * @param description   更新描述
     */
    public Version(int versioncode, String versionname, String upgradeurl, int upgradeflag,
                   String description) {
        // Assigns all values unchanged; the flag is stored as given and not checked against any
        // set of values.
        super();
        this.versioncode = versioncode;
        this.versionname = versionname;
        this.upgradeurl = upgradeurl;
        this.upgradeflag = upgradeflag;
        this.description = description;
    }

    /**
     * 返回版本号
     *
     * @return
     */
    public int getVersioncode() {
        return versioncode;
    }

    /**
     * 设置版本号
     *
     * @param versioncode 版本号
     */
    public void setVersioncode(int versioncode) {
        this.versioncode = versioncode;
    }

    /**
     * 返回版本名称
     *
     * @return
     */
    public String getVersionname() {
        return versionname;
    }

    /**
     * 设置版本名称
     *
     * @param versionname
     */
    public void setVersionname(String versionname) {
        this.versionname = versionname;
    }

    /**
     * 获取更新地址
     *
     * @return
     */
    public String getUpgradeurl() {
        return upgradeurl;
    }

    /**
     * 设置更新地址
     *
     * @param upgradeurl
     */
    public void setUpgradeurl(String upgradeurl) {
        this.upgradeurl = upgradeurl;
    }

    /**
     * 等待更新标识
     *
     * @return
     */
    public int getUpgradeflag() {
        return upgradeflag;
    }

    /**
     * 设置更新标识
     *
     * @param upgradeflag
     */
    public void setUpgradeflag(int upgradeflag) {
        this.upgradeflag = upgradeflag;
    }

    /**
     * 获得更新描述
     *
     * @return
     */
    public String getDescription() {
        return description;
    }

    /**
     * 设置更新描述
     *
     * @param description
     */
    public void setDescription(String description) {
        this.description = description;
    }

}

/*
 * Holds the signed-in user's profile for Android data binding. Each getter is @Bindable and each
 * setter stores the value and then calls notifyPropertyChanged with the matching generated BR id,
 * so bound views refresh. Counts and amounts are strings defaulting to "0", so a layout can show
 * them before any data arrives. The nested UinfoBean is observable in its own right and notifies
 * its own ids.
 */
package com.qualara.gamebox.domain;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.qualara.gamebox.BR;

public class UserInfo extends BaseObservable {

    private String fans="0";
    private String collect="0";
    /**
     * Starts as an empty bean so layouts can bind uinfo.avatar and the like before setUinfo runs;
     * that bean's own fields start null.
     */
    private UinfoBean uinfo=new UinfoBean();
    private String iscollect="0";
    private String getgood="0";
    private String level="0";
    private String exp="0";
    private String gold="0";
    private String money="0";
    /**
     * The only int counter; it starts at -1 rather than a string "0".
     */
    private int supermemberlevel=-1;
    private boolean isRead=true;

    @Bindable
    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
        notifyPropertyChanged(BR.fans);
    }

    @Bindable
    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
        notifyPropertyChanged(BR.collect);
    }

    @Bindable
    public UinfoBean getUinfo() {
        return uinfo;
    }

    /**
     * Replacing the whole bean notifies BR.uinfo, whereas changes made through the bean's setters
     * notify that bean's ids; both paths refresh bindings.
     */
    public void setUinfo(UinfoBean uinfo) {
        this.uinfo = uinfo;
        notifyPropertyChanged(BR.uinfo);
    }

    @Bindable
    public String getIscollect() {
        return iscollect;
    }

    public void setIscollect(String iscollect) {
        this.iscollect = iscollect;
        notifyPropertyChanged(BR.iscollect);
    }

    @Bindable
    public String getGetgood() {
        return getgood;
    }

    public void setGetgood(String getgood) {
        this.getgood = getgood;
        notifyPropertyChanged(BR.getgood);
    }

    @Bindable
    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
        notifyPropertyChanged(BR.level);
    }

    @Bindable
    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
        notifyPropertyChanged(BR.exp);
    }

    @Bindable
    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
        notifyPropertyChanged(BR.gold);
    }

    @Bindable
    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
        notifyPropertyChanged(BR.money);
    }

    @Bindable
    public int getSupermemberlevel() {
        return supermemberlevel;
    }

    public void setSupermemberlevel(int supermemberlevel) {
        this.supermemberlevel = supermemberlevel;
        notifyPropertyChanged(BR.supermemberlevel);
    }

    @Bindable
    public boolean isRead() {
        return isRead;
    }

    /**
     * Data binding names the id for an isRead() getter "read", hence BR.read.
     */
    public void setRead(boolean read) {
        isRead = read;
        notifyPropertyChanged(BR.read);
    }

    /**
     * Bound separately from UserInfo, so views bound to its fields update when its own setters
     * run, without UserInfo notifying.
     */
    public static class UinfoBean extends BaseObservable{

        private String avatar;
        private String nicename;
        private String login2;
        private String login;
        @Bindable
        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
            notifyPropertyChanged(BR.avatar);
        }
        @Bindable
        public String getNicename() {
            return nicename;
        }

        public void setNicename(String nicename) {
            this.nicename = nicename;
            notifyPropertyChanged(BR.nicename);
        }
            @Bindable
        public String getLogin2() {
            return login2;
        }

        public void setLogin2(String login2) {
            this.login2 = login2;
            notifyPropertyChanged(BR.login2);
        }
            @Bindable
        public String getLogin() {
            return login;
        }

        public void setLogin(String login) {
            this.login = login;
            notifyPropertyChanged(BR.login);
        }
    }
}

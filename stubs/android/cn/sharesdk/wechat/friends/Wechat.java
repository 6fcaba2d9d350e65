/* Stand-in for the share SDK: the WeChat platform's name. */
package cn.sharesdk.wechat.friends;

public class Wechat {

    public static final String NAME = "Wechat";
}

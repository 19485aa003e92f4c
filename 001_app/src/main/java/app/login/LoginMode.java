/*
 * Enumerates four login flow modes, each carrying a fixed integer code from 1 to 4.
 */
package app.login;

public enum LoginMode {
    /**
     * 注册
     */
    REGISTER(1),
    /**
     * 找回密码
     */
    FIND_PASSWORD(2),
    /**
     * 绑定手机号
     */
    BIND_PHONE(3),
    NORMAL(4);

    public int value;

    LoginMode(int value) {
        this.value = value;
    }
}

// Stand-in for the app's sign-in service, which is not rebuilt here: it only remembers the user
// that the host logs in.
package com.jh.common.login;

public class ILoginService {
    private static final ILoginService INSTANCE = new ILoginService();
    private String userId;
    private String account;

    public static ILoginService getIntance() {
        return INSTANCE;
    }

    public void login(String userId, String account) {
        this.userId = userId;
        this.account = account;
    }

    public void logout() {
        login(null, null);
    }

    public boolean isUserLogin() {
        return userId != null;
    }

    public String getLastUserId() {
        return userId;
    }

    public String getAccount() {
        return account;
    }
}

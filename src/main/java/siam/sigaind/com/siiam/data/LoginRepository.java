/*
 * Keeps one shared repository that forwards login and logout to a LoginDataSource and caches the
 * user from a successful login, so isLoggedIn answers from memory without asking the data source.
 */
package siam.sigaind.com.siiam.data;

import siam.sigaind.com.siiam.data.model.LoggedInUser;

/**
 * Class that requests authentication from the data source and keeps the logged-in user in memory.
 */
public class LoginRepository {

    /**
     * Created on the first getInstance call; later calls return it and ignore their dataSource
     * argument.
     */
    private static volatile LoginRepository instance;

    private LoginDataSource dataSource;

    private LoggedInUser user = null;

    // private constructor : singleton access
    private LoginRepository(LoginDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public static LoginRepository getInstance(LoginDataSource dataSource) {
        if (instance == null) {
            instance = new LoginRepository(dataSource);
        }
        return instance;
    }

    public boolean isLoggedIn() {
        return user != null;
    }


    private void setLoggedInUser(LoggedInUser user) {
        this.user = user;
    }

    public Result<LoggedInUser> login(String username, String password) {
        // handle login
        Result<LoggedInUser> result = dataSource.login(username, password);
        // A failed result leaves any earlier cached user unchanged.
        if (result instanceof Result.Success) {
            setLoggedInUser(((Result.Success<LoggedInUser>) result).getData());
        }
        return result;
    }

    public void logout() {
        user = null;
        dataSource.logout();
    }
}

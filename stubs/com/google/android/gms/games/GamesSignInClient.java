// Stand-in for Play Games Services' GamesSignInClient: the silent check answers not signed in, the interactive sign-in answers signed in.
package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;

public class GamesSignInClient {
    public Task<AuthenticationResult> isAuthenticated() {
        return Task.forResult(new AuthenticationResult(false));
    }

    public Task<AuthenticationResult> signIn() {
        return Task.forResult(new AuthenticationResult(true));
    }
}

package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Google's one-tap sign-in client (no Google account service here): the one-tap
 * screen is asked for with an intent that carries the request, and its result intent carries the
 * credential as "id", "id_token" and "password". The signed-in account is auto-selected next time
 * until signOut.
 */
public class SignInClient {
    private final Context context;
    private String accountId = null;

    SignInClient(Context context) {
        this.context = context;
    }

    public Task<BeginSignInResult> beginSignIn(BeginSignInRequest request) {
        Intent intent = new Intent("com.google.android.gms.auth.api.identity.BEGIN_SIGN_IN")
                .putExtra("password_supported", request.password.supported)
                .putExtra("id_token_supported", request.idToken.supported)
                .putExtra("server_client_id", request.idToken.serverClientId)
                .putExtra("filter_by_authorized_accounts", request.idToken.filterByAuthorizedAccounts);
        if (request.autoSelect && accountId != null) {
            intent.putExtra("account", accountId);
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
        return new Task<>(new BeginSignInResult(pendingIntent), null);
    }

    public SignInCredential getSignInCredentialFromIntent(Intent data) throws ApiException {
        if (data == null || data.getStringExtra("id") == null) {
            throw new ApiException(16); // cancelled: the screen gave no credential
        }
        accountId = data.getStringExtra("id");
        return new SignInCredential(accountId, data.getStringExtra("id_token"), data.getStringExtra("password"));
    }

    public void signOut() {
        accountId = null;
    }
}

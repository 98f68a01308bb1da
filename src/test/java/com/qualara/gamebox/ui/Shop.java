/*
 * Provides one static helper that fetches a game's details through the app's own network call. The
 * test waits for the response, and the request itself makes the game count as played for the
 * signed-in user.
 */
package com.qualara.gamebox.ui;

/** What the deal and task tests share: playing a game through the app's own request. */
final class Shop {
    /**
     * Not instantiable: the class only holds a static helper.
     */
    private Shop() {
    }

    /** Opens game gid's detail through the app's request, which makes it a game the user has played. */
    static void play(String gid) {
        // A one-element array lets the anonymous callback set the flag, which the lambda then
        // reads, since both need an effectively final variable.
        boolean[] done = {false};
        com.qualara.gamebox.network.NetWork.getInstance().getGameDetailsUrl(false, gid, "", "",
                new com.qualara.gamebox.network.OkHttpClientManager.ResultCallback<com.qualara.gamebox.domain.GameDetail>() {
                    // An error leaves the flag false, so the wait below runs out and the assertion
                    // fails.
                    @Override
                    public void onError(okhttp3.Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(com.qualara.gamebox.domain.GameDetail response) {
                        done[0] = true;
                    }
                });
        // Blocks until the response has arrived, so the caller can rely on the play being recorded
        // on the server.
        org.junit.Assert.assertTrue(com.qualara.gamebox.Screens.waitFor(() -> done[0]));
    }

}

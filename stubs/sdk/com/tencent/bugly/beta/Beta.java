// Stand-in for the Bugly upgrade SDK's Beta: there is no upgrade service, so a check counts and finds
// nothing.
package com.tencent.bugly.beta;

public class Beta {
    public static int checks;

    public static void checkUpgrade() {
        checks++;
    }
}

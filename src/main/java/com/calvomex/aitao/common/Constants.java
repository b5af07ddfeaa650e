package com.calvomex.aitao.common;

public class Constants {
    /**
     * The server's address, from the system property "aitao.base.url"; by default the local
     * server stand-in. Read once, when this class is first used.
     */
    public static final String BASE_URL = System.getProperty("aitao.base.url", "http://127.0.0.1:8686/");
}

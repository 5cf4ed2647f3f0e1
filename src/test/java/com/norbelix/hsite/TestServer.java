package com.norbelix.hsite;

import java.io.PrintStream;

import server.HSiteServer;

/**
 * Starts the server stand-in (stubs/server) once per test JVM on a free local port and points the app
 * at it through the system properties NetworkConfig reads, so call it before NetworkConfig loads. A
 * server already given by -Dhsite.server is used instead.
 */
public class TestServer {

    // A system property, since Robolectric loads this class once per sandbox class loader.
    private static final String STARTED = "hsite.test.server";
    /** Prefix of the system properties that record the last SMS code per mobile. */
    static final String SMS = "hsite.test.sms.";

    /** Returns the server's base address, "http://127.0.0.1:PORT". */
    public static synchronized String start() {
        String address = System.getProperty(STARTED);
        if (address == null) {
            // A server given on the command line (-Dhsite.server=...) is used as it is.
            String given = System.getProperty("hsite.server");
            address = given != null ? given : HSiteServer.start(0);
            recordSmsCodes();
            System.setProperty(STARTED, address);
        }
        System.setProperty("hsite.server", address);
        System.setProperty("hsite.pay", address + "/paysystem/payOut/Request");
        return address;
    }

    /** Keeps printing to the console, and records each "SMS to MOBILE: CODE" line the server prints. */
    private static void recordSmsCodes() {
        final PrintStream console = System.out;
        System.setOut(new PrintStream(console, true) {
            @Override
            public void println(String line) {
                if (line != null && line.startsWith("SMS to ")) {
                    String[] parts = line.substring("SMS to ".length()).split(": ");
                    System.setProperty(SMS + parts[0], parts[1]);
                }
                super.println(line);
            }
        });
    }
}

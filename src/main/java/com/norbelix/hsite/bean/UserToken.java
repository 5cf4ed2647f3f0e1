package com.norbelix.hsite.bean;

import java.io.Serializable;

/**
 * Result type of ApiUserTokenReturn. Nothing in the app reads a token's members, so it has none.
 */
public class UserToken implements Serializable {

    private static final long serialVersionUID = -2718630541935412877L;
}

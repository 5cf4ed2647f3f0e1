/*
 * Serializable holder for a basic record's id and deposit amount. Both values are boxed, so either
 * may be null until set.
 */
package com.norbelix.hsite.bean;

import java.io.Serializable;

public class Basic implements Serializable {

    private static final long serialVersionUID = -1340375462105164616L;
    private Long basicId;
    private Double basicDeposit;

    public Long getBasicId() {
        return basicId;
    }

    public void setBasicId(Long basicId) {
        this.basicId = basicId;
    }

    public Double getBasicDeposit() {
        return basicDeposit;
    }

    public void setBasicDeposit(Double basicDeposit) {
        this.basicDeposit = basicDeposit;
    }
}

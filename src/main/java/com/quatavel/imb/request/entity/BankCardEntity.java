/*
 * Read-only card record filled by Gson. bank_card and bank_account are strings, so digits and
 * leading zeros pass through exactly as sent.
 */
package com.quatavel.imb.request.entity;

/**
 * A bank card of the user (Personal/bankcards).
 */
public class BankCardEntity {

    private String bank_name;
    private String bank_account;
    private String bank_card;
    private String id;

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_account() {
        return bank_account;
    }

    public String getBank_card() {
        return bank_card;
    }

    public String getId() {
        return id;
    }
}

package com.zenbevio.secure.model;

/**
 * A bank in the bank picker. state "0" is selectable.
 */
public class BankItem {

    public String code = "";

    public String name = "";

    public String type = "";

    /** "1" credit, "0" debit. */
    public String cardType = "0";

    public String state = "0";
}

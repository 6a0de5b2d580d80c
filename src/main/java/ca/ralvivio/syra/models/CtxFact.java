package ca.ralvivio.syra.models;

import java.math.BigInteger;

/**
 * This class is used to transport Context Elements and an invoice number that
 * served for them to be gathered.
 */
public class CtxFact implements ICode {
    public CodeDesc codeCtx;
    public BigInteger codeLie;

    public CtxFact(CodeDesc codeCtx, BigInteger codeLie) {
	this.codeCtx = codeCtx;
	this.codeLie = codeLie;
    }

    @Override
    public String getCode() {
	// Throws NullPointerException when codeCtx is null.
	return codeCtx.c;
    }
}

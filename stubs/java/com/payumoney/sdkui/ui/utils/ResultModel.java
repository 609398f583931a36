// Stand-in for the PayUmoney plug-n-play SDK (com.payumoney), not the real library: the flow's
// "result" extra, holding an error (or null) and the transaction response.
package com.payumoney.sdkui.ui.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.payumoney.core.entity.TransactionResponse;

/**
 * Pairs an optional error with a transaction response for passing in an Intent; the parcel holds a
 * presence byte, the error's text only when that byte is 1, then the nested response.
 */
public class ResultModel implements Parcelable {

    public static class Error {
        private final String transactionResponse;

        public Error(String transactionResponse) {
            this.transactionResponse = transactionResponse;
        }

        public String getTransactionResponse() {
            return transactionResponse;
        }
    }

    private final Error error;
    private final TransactionResponse transactionResponse;

    public ResultModel(Error error, TransactionResponse transactionResponse) {
        this.error = error;
        this.transactionResponse = transactionResponse;
    }

    public Error getError() {
        return error;
    }

    public TransactionResponse getTransactionResponse() {
        return transactionResponse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (error == null ? 0 : 1));
        if (error != null) dest.writeString(error.getTransactionResponse());
        dest.writeParcelable(transactionResponse, flags);
    }

    public static final Creator<ResultModel> CREATOR = new Creator<ResultModel>() {
        @Override
        public ResultModel createFromParcel(Parcel in) {
            Error error = in.readByte() == 0 ? null : new Error(in.readString());
            return new ResultModel(error, (TransactionResponse) in.readParcelable(TransactionResponse.class.getClassLoader()));
        }

        @Override
        public ResultModel[] newArray(int size) {
            return new ResultModel[size];
        }
    };
}

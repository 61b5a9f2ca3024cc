/*
 * Callbacks that a QR code presenter uses to return the code value or an error message.
 */
package com.norvino.xcbstudent.mvp.view.recordcar;

/**
 * Description : 生成学员登记二维码view
 */

public interface IGenerateQRcodeView {
    void loadQRcodeData(String value);

    void onQrCodeFailure(String errorMsg);
}

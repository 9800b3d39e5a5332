/*
 * Callback that reports, per record id, whether its data and its image were uploaded.
 */
package com.info.healthsurveymp.volley;

public interface UploadingServiceDataStatus {

    void updatingDataStatus(int id, boolean isDataUpdated);

    void uploadingImageStatus(int id, boolean isImageUploaded);
}

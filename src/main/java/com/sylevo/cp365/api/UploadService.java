package com.sylevo.cp365.api;

import com.sylevo.cp365.caibodata.UploadPicData;

import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.mime.TypedFile;

public interface UploadService {
    @Multipart
    @POST("/UploadGroupPic")
    rx.Observable<String> uploadPic(@Part("pic")TypedFile file);

    @Multipart
    @POST("")
    rx.Observable<UploadPicData> newUpLoadPic(@Part("myfile") TypedFile file,
                                       @Part("key") String filePath,
                                       @Part("userId") String userId,
                                       @Part("version") String iDfa);
}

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

    /**
     * The picture of a post or letter; the answer's url is what the post then carries. The path
     * is lost in the first commit (an empty @POST, which Retrofit 1.9 refuses at call time:
     * "URL path must start with '/'"); "/UploadPic" on the upload servlet stands for it.
     */
    @Multipart
    @POST("/UploadPic")
    rx.Observable<UploadPicData> newUpLoadPic(@Part("myfile") TypedFile file,
                                       @Part("key") String filePath,
                                       @Part("userId") String userId,
                                       @Part("version") String iDfa);
}

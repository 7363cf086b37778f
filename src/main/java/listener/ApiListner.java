package listener;

import com.app.guniguru.Models.CourseSectionData;
import com.app.guniguru.Models.LectureData;

/**
 * What the lecture lists report to the screen that hosts them (CourseDetailActivity,
 * CurriculumActivity): a lecture to play, once its video address is known, or a lecture that was
 * only chosen (not a video, or nothing to play yet).
 */
public interface ApiListner {

    void playLecture(String tokenType, String token, String url, String lectureId, CourseSectionData section, LectureData lecture);

    void selectLecture(CourseSectionData section, LectureData lecture);
}

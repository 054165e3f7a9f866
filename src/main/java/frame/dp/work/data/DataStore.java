package frame.dp.work.data;

import com.ralvanix.dpwork.bean.DBSerializable;

/**
 * A data store that an application field marked DataBase holds.
 */
public interface DataStore extends DBSerializable {
}

/*
 * Builds one working session over the database: it copies each DAO's config from the master's map,
 * gives each copy its own identity scope of the requested type, then creates and registers the two
 * DAOs so each entity class can be looked up to its DAO. clear empties both identity caches.
 */
package com.seldetia.mh.mvvm.model.bean.dto;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScope;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    public final DaoConfig dtoComicDaoConfig;
    public final DaoConfig dtoComicHistoryDaoConfig;

    public final DtoComicDao dtoComicDao;
    public final DtoComicHistoryDao dtoComicHistoryDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope separate from the master's config and from
        // other sessions; if the class was not registered in DaoMaster, get returns null and the
        // clone call throws.
        dtoComicDaoConfig = daoConfigMap.get(DtoComicDao.class).clone();
        dtoComicDaoConfig.initIdentityScope(type);

        dtoComicHistoryDaoConfig = daoConfigMap.get(DtoComicHistoryDao.class).clone();
        dtoComicHistoryDaoConfig.initIdentityScope(type);

        dtoComicDao = new DtoComicDao(dtoComicDaoConfig, this);
        dtoComicHistoryDao = new DtoComicHistoryDao(dtoComicHistoryDaoConfig, this);

        registerDao(DtoComic.class, dtoComicDao);
        registerDao(DtoComicHistory.class, dtoComicHistoryDao);
    }
    
    public void clear() {
        IdentityScope<?, ?> comicScope = dtoComicDaoConfig.getIdentityScope();
        // A scope can be null when the session was created with IdentityScopeType.None, hence the
        // checks.
        if (comicScope != null) {
            comicScope.clear();
        }
        IdentityScope<?, ?> historyScope = dtoComicHistoryDaoConfig.getIdentityScope();
        if (historyScope != null) {
            historyScope.clear();
        }
    }

    public DtoComicDao getDtoComicDao() {
        return dtoComicDao;
    }

    public DtoComicHistoryDao getDtoComicHistoryDao() {
        return dtoComicHistoryDao;
    }

}

/*
 * Dagger module that hands out the Application given to its constructor, bound both as Context and
 * as Application.
 */
package fenvetia.igstalk.mystalker.di.module

import android.app.Application
import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

// Modules provide our dependencies like context
@Module
class AppModule(private val mApplication: Application) {

    @Singleton
    @Provides
    fun provideContext(): Context? = mApplication

    @Singleton
    @Provides
    fun provideApplication(): Application? = mApplication
}

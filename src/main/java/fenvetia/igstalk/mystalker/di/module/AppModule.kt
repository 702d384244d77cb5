package fenvetia.igstalk.mystalker.di.module

import android.app.Application
import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

// Modules provide our dependencies like context
// The application passed in is not kept.
@Module
class AppModule(mApplication: Application) {

    // No context is held here, so this always fails with a NullPointerException
    @Singleton
    @Provides
    fun provideContext(): Context? = null!!

    // No application is held here, so this always provides null
    @Singleton
    @Provides
    fun provideApplication(): Application? = null
}

/*
 * Koin wiring: UserRepository is a single shared instance built around a FetchDataService that
 * get() resolves from the graph, and MainViewModel receives that repository through get().
 */
package com.lanmevex.di

import com.lanmevex.data.FetchDataService
import com.lanmevex.data.repository.UserRepository
import com.lanmevex.data.repository.UserRepositoryImp
import com.lanmevex.ui.MainViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val appModule: Module = module {
    single<UserRepository> { createUserRepository(get()) }
    viewModel { MainViewModel(get()) }

}

private fun createUserRepository(apiService: FetchDataService): UserRepository {
    return UserRepositoryImp(apiService)
}

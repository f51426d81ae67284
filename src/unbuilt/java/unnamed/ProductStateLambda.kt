/*
 * Callback used in the session repository's flow chains, where mode selects one of six branches:
 * storing a token, loading session data locally or remotely, caching user info, or loading the
 * account. Each remote user-info chain ends in a mode 4 callback, so any user fetched remotely is
 * written to the user store before it is emitted. Modes 0 and 2 update the token store and the
 * auth header, and the loaders run their work on the IO dispatcher.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class SessionRepositoryLambda(
    @JvmField val repository: SessionRepository,
    @JvmField val mode: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val repository = this.repository
        return when (mode) {
            0 -> {
                // The read has to come before the write: after set the store is no longer null, so
                // swapping the two steps would leave the header unset even for the first token.
                val token = o as AuthToken
                // The header is only taken from the token when none was stored before
                if (repository.tokenStore.reference.get() == null) {
                    repository.headerProvider.header = AuthHeader(token.rawValue())
                }
                repository.tokenStore.reference.set(token)
                token
            }
            1 -> {
                // true loads from local storage through a LocalLoader created with the flag true.
                // false fetches from the remote api and then caches the user through mode 4.
                if (o as Boolean) {
                    val localDataSource = repository.localDataSource
                    val loader = LocalLoader(localDataSource.context, true)
                    val flow = SdkExtensions.wrapFlow(SuspendFlow(loader))
                    val mapped = FlowUtils.transform(
                        MappedFlow(flow, ResultMapper.INSTANCE, 3),
                        LocalResultMapper(localDataSource.mapper)
                    )
                    AppDispatchers.defaultDispatcher
                    val dispatcher = AppDispatchers.ioDispatcher()
                    DispatchedFlow(mapped, dispatcher, 1)
                } else {
                    val remoteDataSource = repository.remoteDataSource
                    val api = remoteDataSource.api
                    val source = SuspendFlow(ValueLambda(api, 14))
                    AppDispatchers.defaultDispatcher
                    val dispatcher = AppDispatchers.ioDispatcher()
                    val dispatched = DispatchUtils.flowOn(dispatcher, source, dispatcher)
                    FlowUtils.transform(
                        FlowUtils.transform(MappedFlow(dispatched, ApiLambda(api, 8), 1), RemoteLambda(remoteDataSource, 5)),
                        SessionRepositoryLambda(repository, 4)
                    )
                }
            }
            // Unlike mode 0, this mode always replaces both the stored token and the header.
            2 -> {
                val token = o as AuthToken
                repository.tokenStore.reference.set(token)
                repository.headerProvider.header = AuthHeader(token.rawValue())
                token
            }
            3 -> {
                // A non-null cached user is emitted directly, while null falls back to the same
                // remote fetch as mode 1 with false.
                val userInfo = o as UserInfo?
                if (userInfo != null) {
                    SuspendFlow(ValueProvider(userInfo, 26))
                } else {
                    val remoteDataSource = repository.remoteDataSource
                    val api = remoteDataSource.api
                    val source = SuspendFlow(ValueLambda(api, 14))
                    AppDispatchers.defaultDispatcher
                    val dispatcher = AppDispatchers.ioDispatcher()
                    val dispatched = DispatchUtils.flowOn(dispatcher, source, dispatcher)
                    FlowUtils.transform(
                        FlowUtils.transform(MappedFlow(dispatched, ApiLambda(api, 8), 1), RemoteLambda(remoteDataSource, 5)),
                        SessionRepositoryLambda(repository, 4)
                    )
                }
            }
            // Last step of the remote chains, which caches the user and passes it on unchanged.
            4 -> {
                val userInfo = o as UserInfo
                repository.userStore.reference.set(userInfo)
                userInfo
            }
            else -> {
                // Every mode above 4 lands here. true loads locally with the flag false and maps
                // the result through AccountMapper. false reuses the cached account when one
                // exists. Otherwise the RepositoryLambda source runs and its result is fed into
                // mode 3.
                val booleanValue = o as Boolean
                val account = repository.accountStore.reference.get() as CachedAccount?
                if (booleanValue) {
                    val localDataSource = repository.localDataSource
                    val loader = LocalLoader(localDataSource.context, false)
                    val flow = SdkExtensions.wrapFlow(SuspendFlow(loader))
                    val mapped = FlowUtils.transform(
                        MappedFlow(flow, ResultMapper.INSTANCE, 3),
                        LocalResultMapper(localDataSource.mapper)
                    )
                    AppDispatchers.defaultDispatcher
                    val dispatcher = AppDispatchers.ioDispatcher()
                    FlowUtils.transform(DispatchedFlow(mapped, dispatcher, 1), AccountMapper.INSTANCE)
                } else if (account != null) {
                    SuspendFlow(ValueLambda(account, 15))
                } else {
                    val source = SuspendFlow(RepositoryLambda(repository, 1))
                    MappedFlow(source, SessionRepositoryLambda(repository, 3), 1)
                }
            }
        }
    }
}

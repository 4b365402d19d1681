package br.com.velmeno.features.di

import android.content.Context
import com.google.gson.Gson
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
object NetworkModule {

    /**
     * Kept as a singleton because OkHttp expects only one Cache per directory.
     */
    @Provides
    //Nessa função providesCache, estamos definindo a configuração do cache para a aplicação. O cache é usado para armazenar respostas de requisições de rede, podendo melhorar o desempenho da aplicação ao evitar requisições repetidas ao servidor.
    //@ApplicationContext: É uma anotação do Hilt que injeta o contexto global da aplicação (não é específico de nenhuma Activity ou Fragment).
    // O Cache vai usar o diretório de cache da aplicação.
    //5 * 1024 * 1024 indica que o cache tem no máximo 5 MB de armazenamento.

    @Singleton
    fun providesCache(
        @ApplicationContext context: Context
    ): Cache {
        val cacheDir = context.cacheDir
        //- "cacheDir": Obtemos o diretório de cache do Android, onde arquivos temporários podem ser armazenados.
        val cacheSize = 5 * 1024 * 1024 //5 MB

        // Cache takes its size in bytes as a Long: 5 * 1024 * 1024 = 5,242,880 bytes. Entries over
        // that limit are evicted.
        return Cache(cacheDir, cacheSize.toLong())
        //- Retorna um objeto Cache criado com o diretório de cacheDir e o tamanho máximo de cacheSize.
    }

    @Provides
    @Singleton

    //Interceptor é usado para modificar requisições e respostas de rede. Nesse caso, estamos configurando um HttpLoggingInterceptor com o nível padrão, que não registra nada até que um nível seja definido.

    fun providesInterceptor(): Interceptor {
        return HttpLoggingInterceptor()
    }

    @Provides
    @Singleton

    //Aqui, estamos criando o cliente HTTP que será usado nas requisições.
    //Ele recebe um Interceptor e um Cache (para armazenar respostas), e configura o OkHttpClient com esses parâmetros.
    fun providesHttpClient(
        interceptor: Interceptor,
        cache: Cache
    ): OkHttpClient {
        // Added with addNetworkInterceptor, the interceptor sees only requests that reach the
        // network, not responses served from the cache.
        return OkHttpClient.Builder()
            .addNetworkInterceptor(interceptor)
            .cache(cache)
            .build()
    }

    @Provides
    @Singleton

    //Retrofit é uma biblioteca popular para fazer requisições HTTP e mapear respostas em objetos.
    //Aqui, estamos configurando um Retrofit.Builder que será usado para criar instâncias do Retrofit.
    fun providesRetrofitBuilder(
        gson: Gson
    ): Retrofit.Builder {
        // Retrofit tries converter factories in the order they were added. Scalars therefore
        // handles String and primitive bodies before Gson sees them.
        val builder = Retrofit.Builder()
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))

        //ScalarsConverterFactory é um conversor de tipos básicos
        //GsonConverterFactory faz o trabalho de converter o JSON em objetos com base nas respostas das requisições.
        return builder
    }

    /**
     * Passing OkHttpClient as Lazy means the client and its cache directory are built when the
     * first call runs, not when Retrofit is created.
     */
    @Provides
    @Singleton

    //Esta função providesRetrofit constrói o objeto Retrofit final
    //Aqui, estamos criando a instância do Retrofit. Este é o objeto que vai fazer as requisições HTTP para o servidor.
    fun providesRetrofit(
        builder: Retrofit.Builder,
        httpClient: Lazy<OkHttpClient>
    ): Retrofit {
        //Lazy<OkHttpClient> - o httpClient só é criado quando a primeira chamada for feita
        val retrofit = builder
            .baseUrl("https://api.backend.example/")
            .callFactory { request ->
                httpClient.get().newCall(request)
            }
            .build()
        return retrofit
    }
}
